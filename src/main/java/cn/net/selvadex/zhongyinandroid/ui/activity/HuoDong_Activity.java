/*
 * Paged list of activity articles (module 5). doRequest posts the current pageNum; on status 1 it
 * appends the rows, advances pageNum and records totalPage. A pull from the start clears the list
 * and resets pageNum to 1 so that the next request reloads page one, while other pulls keep
 * appending. Tapping a row opens HuoDong_Detail_Activity with that row's details and id.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.HuoDong_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class HuoDong_Activity extends BaseLoadingListActivity<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> {


    /**
     * The next page to request; it starts at 1, goes up after each successful page, and returns to
     * 1 on a pull from the start.
     */
    private int pageNum=1;
    private int totalPage=-1000;

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        Intent intent=new Intent(HuoDong_Activity.this,HuoDong_Detail_Activity.class);
        // 列表有头部，位置减一
        Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean listBean = list.get(i-1);
        // The detail screen gets the body text and the id.
        intent.putExtra("detail",listBean.details);
        intent.putExtra("id",listBean.id);
        startActivity(intent);
    }

    @Override
    public void setTitleTextAndRight() {
        header_title.setText("活动列表");
    }

    @Override
    public void doRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=showList")
                .addParams("module","5")
                .addParams("page",String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                        // Called on every outcome, so the pull indicator always stops.
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {
                        if(response.status==1){
                            // Advanced only after a successful page, so a failed request retries
                            // the same page.
                            pageNum++;
                            totalPage=response.data.page.totalPage;
                            MyToast.show(MyApplication.appContext,"下一页"+pageNum+"共"+totalPage);
                            list.addAll(response.data.list);
                            adapter.notifyDataSetChanged();
                            loadingPage.loadSuccess();
                        }else{
                            loadingPage.loadError();
                        }
                        refreshListView.onRefreshComplete();
                    }
                });
    }

    @Override
    public BaseListViewAdapter getAdapter() {
        // Built over the shared list that doRequest appends to.
        return new HuoDong_Adapter(list);
    }

    @Override
    public void isPullToRefresh() {
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START){
            list.clear();
            pageNum=1;
        }
    }



    /**
     * Reads the body once and maps it to Response_YueLi_YuePu_HuoDong_Discuss with Gson for the
     * callbacks in doRequest.
     */
    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss>{
        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_YueLi_YuePu_HuoDong_Discuss.class);
        }
    }
}
