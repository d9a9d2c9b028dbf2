/*
 * Lists the user's collected discussion entries for one module, page by page, on the inherited
 * collection list screen. The module comes from setModule and is sent with every request, together
 * with the page and the stored token. isPullToRefresh resets paging on a pull from the start, and
 * doRequest appends each status-1 page and advances pageNum. A tap passes the entry's fields to
 * the discussion details screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.Discuss_ListVeiw_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Discuss_Details_Activity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class Collection_DiscussFragment extends BaseListFragment_Collection<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> {
    /**
     * Next page to request, starting at 1. It is raised after each status-1 reply and reset by a
     * pull from the start.
     */
    public int pageNum=1;
    public int totalPage=-1000;
    /**
     * Module number sent as the module parameter. It must be set through setModule before the
     * first request, since doRequest sends it as is.
     */
    private String module;

    /**
     * 设置模块号
     * @param module
     */
    public void setModule(String module) {
        this.module = module;
    }

    @Override
    public BaseListViewAdapter getAdapter() {
        return new Discuss_ListVeiw_Adapter(list);
    }


    @Override
    public void isPullToRefresh() {
        // A pull from the start restarts at page 1 and empties list so the new first page replaces
        // the old rows. A pull from the end keeps them and continues with pageNum.
        if(refreshListView.getCurrentMode()== PullToRefreshBase.Mode.PULL_FROM_START){
            pageNum=1;
            list.clear();
        }
    }
    @Override
    public void doRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=showList")
                .addParams("module", module)
                .addParams("page", String.valueOf(pageNum))
                .addParams("type","1")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the loading page shows its error state and the pull indicator
                        // is stopped. pageNum stays unchanged, so the same page is asked for
                        // again.
                        loadingPage.loadError();
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {

                        if(response.status==1){
                            textView.setVisibility(View.GONE);
                            refreshListView.setVisibility(View.VISIBLE);

                            // New rows go after the existing ones. pageNum moves on only here, for
                            // example from 2 to 3 after page 2 arrives.
                            list.addAll(response.data.list);
                            pageNum++;
                        }else if(pageNum==1){
                            textView.setVisibility(View.VISIBLE);
                            refreshListView.setVisibility(View.GONE);
                        }
                        // Runs for every parsed reply, so the indicator stops and the loading page
                        // leaves its loading state whatever the status.
                        refreshListView.onRefreshComplete();
                        loadingPage.loadSuccess();

                    }
                });
    }

    /**
     * Turns the body into a Response_YueLi_YuePu_HuoDong_Discuss with Gson, so onResponse works
     * with the parsed bean.
     */
    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss>{

        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {

            String string1 = response.body().string();
            Gson gson1=new Gson();
            return gson1.fromJson(string1,Response_YueLi_YuePu_HuoDong_Discuss.class);

        }


    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(getActivity(), Discuss_Details_Activity.class);
        // i minus 1 skips the header row the list places before the data, so i = 1 refers to list
        // index 0.
        Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean listBean = list.get(i - 1);
        intent.putExtra("details",listBean.details);
        intent.putExtra("title",listBean.title);
        intent.putExtra("time",listBean.time);
        intent.putExtra("uid",listBean.uid);
        // The entry's subtitle is passed under the key name.
        intent.putExtra("name",listBean.subtitle);
        intent.putExtra("id",listBean.id);

        startActivity(intent);
    }
}
