/*
 * Lists the user's collected items (module "1", type "1") in a paged pull-to-refresh list, and
 * opens YueLi_Detail_Activity for a tapped row. doRequest posts pageNum with the access token. The
 * callback's parseNetworkResponse builds a Response_YueLi_YuePu_HuoDong_Discuss, and onResponse
 * appends the returned rows to the inherited list and moves pageNum forward. When a pull comes
 * from the top, isPullToRefresh sets pageNum back to 1 and empties the list, so the next doRequest
 * reloads from the first page instead of appending after the old rows.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.YueLi_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.YueLi_Detail_Activity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Collection_YueLiFragment extends BaseListFragment_Collection<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> {
    public String id;
    /**
     * Page sent with the next request. It rises whenever the else branch runs, including an empty
     * page after the first: an empty page 2 still moves it to 3.
     */
    private int pageNum=1;
    private int totalPage=-1000;



    @Override
    public void doRequest() {

        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=showList")
                .addParams("module", "1")
                .addParams("type", "1")    // 1标识 收藏
                .addParams("page", String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())// 用户的token值，存放在SharedPreference中
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback(){

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {
                        // Toasts the raw status of every parsed response, success or not.
                        MyToast.show(MyApplication.appContext, "状态:" + response.status);
                        if (response.status==1) {
                            // An empty first page hides the list and shows the empty-state text.
                            // pageNum stays 1, so the next request asks for page 1 again.
                            if(response.data.list.size()==0&&pageNum==1){
                                refreshListView.setVisibility(View.GONE);
                                textView.setVisibility(View.VISIBLE);
                            }else{
                                refreshListView.setVisibility(View.VISIBLE);
                                textView.setVisibility(View.GONE);
                                // The response's page block must be present whenever this branch
                                // runs, or this read throws before any rows are added.
                                totalPage = response.data.page.totalPage;
                                List<cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> listBeen = response.data.list;//添加到list
                                list.addAll(listBeen);
                                adapter.notifyDataSetChanged();
                                pageNum++;
                            }
                        }


                        // Runs for every parsed status, so the indicator always stops. A non-1
                        // status leaves the rows and their visibility as they were.
                        refreshListView.onRefreshComplete();//UI关闭刷新提示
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
        return new YueLi_Adapter(list);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {

        Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean listBean = list.get(i - 1);//得到监听的下标 因为刷新控件另外的那个item属于刷新头布局

        Intent intent = new Intent(getActivity(), YueLi_Detail_Activity.class);
        // Only the row's id and video are passed on; the toast echoes the id.
        intent.putExtra("id", listBean.id);
        intent.putExtra("video", listBean.video);
        MyToast.show(MyApplication.appContext, "id" + listBean.id);
        startActivity(intent);
    }

    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss> {

        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {
            // The body can be consumed only once, so it is read into a string and handed to Gson.
            // Malformed JSON throws here, and onResponse is not called.
            String string = response.body().string();
            return new Gson().fromJson(string, Response_YueLi_YuePu_HuoDong_Discuss.class);
        }
    }
}
