/*
 * Shows the signed-in user's collected question-and-answer items as a paged pull-to-refresh list,
 * and opens a detail screen for a tapped row. doRequest posts the current pageNum with the stored
 * access token. Response_QA_CollCallback turns the JSON body into a Response_Q, and the anonymous
 * callback appends its rows to the inherited list and advances pageNum. For a pull from the top,
 * isPullToRefresh resets pageNum to 1 and clears the list, so the next request starts over. The
 * list, adapter, refreshListView, textView and loadingPage are inherited fields that all these
 * methods share.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Q;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Detail_Activity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Collection_QAFragment extends BaseListFragment_Collection<cn.net.selvadex.zhongyinandroid.bean.Response_Q.DataBean.ListBean> {
    public String id;
    /**
     * Next page to ask for: 1 for a fresh list, then 2, 3 and so on, one step per successful
     * response.
     */
    private int pageNum=1;
    private int totalPage=-1000;
    @Override
    public void doRequest() {

        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=showList")
                .addParams("module", "5")
                .addParams("type", "1")    // 1标识 收藏
                .addParams("page", String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())// 用户的token值，存放在SharedPreference中
                .build()
                .execute(new Response_QA_CollCallback(){

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(cn.net.selvadex.zhongyinandroid.bean.Response_Q response, int id) {
                        // Only status 1 counts as data. Any other status on the first page swaps
                        // the list for the empty-state text; on later pages the rows already shown
                        // stay visible.
                        if (response.status==1) {
                            refreshListView.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.GONE);
                            List<cn.net.selvadex.zhongyinandroid.bean.Response_Q.DataBean.ListBean> listBeen = response.data.list;//添加到list
                            list.addAll(listBeen);
                            adapter.notifyDataSetChanged();
                            // Raised only after rows were added, so an error or a non-1 status
                            // requests the same page again next time.
                            pageNum++;
                        }else  {
                            if (pageNum==1) {
                                textView.setVisibility(View.VISIBLE);
                                refreshListView.setVisibility(View.GONE);
                            }
                        }
                        // Runs for every parsed response, whatever its status, so the pull
                        // indicator always stops.
                        refreshListView.onRefreshComplete();
                        loadingPage.loadSuccess();
                    }
                });
    }

    @Override
    public void isPullToRefresh() {
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {//是下拉刷新操作
            pageNum = 1;
            list.clear();
        }
    }

    @Override
    public BaseListViewAdapter getAdapter() {
        return new QA_Adapter_New(list);
    }

    //item点击事件、然后进入详情页
    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {

        // Example: tapping the first data row gives i = 1, which reads list index 0.
        cn.net.selvadex.zhongyinandroid.bean.Response_Q.DataBean.ListBean listBean = list.get(i - 1);//得到监听的下标 因为刷新控件另外的那个item属于刷新头布局
        final String id = listBean.id;//这个是问答的id
        Intent intent = new Intent(getActivity(),QA_Detail_Activity.class);
        intent.putExtra("id",id);
        intent.putExtra("title",listBean.title);
        intent.putExtra("intro",listBean.answers);
        intent.putExtra("praise",listBean.like);//点赞数
        intent.putExtra("comments",listBean.comments);
        intent.putExtra("status",listBean.collect);//收藏
        startActivity(intent);
    }

    public abstract class Response_QA_CollCallback extends Callback<cn.net.selvadex.zhongyinandroid.bean.Response_Q> {

        @Override
        public cn.net.selvadex.zhongyinandroid.bean.Response_Q parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Q.class);
        }
    }

}
