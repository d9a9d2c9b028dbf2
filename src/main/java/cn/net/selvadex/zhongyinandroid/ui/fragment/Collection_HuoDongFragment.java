/*
 * Lists the user's collected activity entries (module 8), page by page, on the inherited
 * collection list screen, and shows them through News_ListVeiw_Adapter. isPullToRefresh resets
 * paging on a pull from the start. doRequest posts the current page, appends each status-1 result,
 * refreshes the adapter and advances pageNum. A tap turns the entry's time into a formatted date
 * and opens the news details screen with it.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.News_ListVeiw_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.News_Details_Activity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Collection_HuoDongFragment extends BaseListFragment_Collection<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> {

    /**
     * Next page to request, starting at 1. It goes up by one after each status-1 reply and back to
     * 1 on a pull from the start.
     */
    private int pageNum=1;
    /**
     * Set from the server's page count on each status-1 reply; -1000 before the first one.
     */
    private int totalPage=-1000;
    public String  id;

    @Override
    public void doRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=showList")
                .addParams("module","8")
                .addParams("type","1")
                .addParams("page", String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows the loading page's error state and stops the
                        // indicator without touching pageNum, so a retry asks for the same page.
                        loadingPage.loadError();
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {
                        // Status 1 shows the list, records totalPage, appends the page's rows and
                        // notifies the adapter before pageNum is advanced, for example from 1 to
                        // 2.
                        if (response.status == 1) {
                            refreshListView.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.GONE);

                            totalPage=response.data.page.totalPage;
                            List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> listBeen = response.data.list;
                            list.addAll(listBeen);


                            adapter.notifyDataSetChanged();
                            pageNum++;
                        }else if(pageNum==1) {
                            textView.setVisibility(View.VISIBLE);
                            refreshListView.setVisibility(View.GONE);
                        }
                        // Both outcomes of a parsed reply end the pull indicator and clear the
                        // loading state.
                        refreshListView.onRefreshComplete();
                        loadingPage.loadSuccess();



                    }

                });
    }
    /**
     * Reads the body once as a string and maps it with Gson into the shared bean type used by the
     * discussion and activity lists.
     */
    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss> {

        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {
            String string1 = response.body().string();
            Gson gson1=new Gson();
            return gson1.fromJson(string1,Response_YueLi_YuePu_HuoDong_Discuss.class);
        }
    }

    @Override
    public void isPullToRefresh(){
        // Only a pull from the start resets; a pull from the end keeps pageNum and the rows so the
        // next page is added below them.
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            //如果下拉刷新，page=1
            //将list数据清空，

            pageNum = 1;
            list.clear();

        }
    }


    @Override
    public BaseListViewAdapter getAdapter() {
        return new News_ListVeiw_Adapter(list);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(getActivity(), News_Details_Activity.class);
        // i minus 1 skips the header row ahead of the data, so the first entry (i = 1) maps to
        // index 0.
        Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean listBean = list.get(i - 1);
        intent.putExtra("title",listBean.title);
        Long time = Long.valueOf(listBean.time);
        // time is taken as seconds and multiplied by 1000 because Date expects milliseconds; for
        // example, 1500000000 becomes 1500000000000 ms before DateUtils formats it.
        Date date = new Date(time * 1000L);
        String formatTimesTampDate = DateUtils.formatTimesTampDate(date);
        intent.putExtra("time",formatTimesTampDate);
        intent.putExtra("uid",listBean.uid);
        intent.putExtra("name",listBean.subtitle);
        intent.putExtra("id",listBean.id);
        startActivity(intent);
    }


}
