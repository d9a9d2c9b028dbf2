/*
 * Shows the sheet-music entries for the stored access token as a paged list inside the inherited
 * loading and pull-to-refresh list screen. doRequest posts the current pageNum with the token. The
 * Gson callback declared at the bottom parses the response, whose items are appended to the shared
 * list before the page counter advances. isPullToRefresh resets the counter and clears the list
 * when the pull starts from the top, so a following doRequest begins again at page one. Tapping a
 * row opens the detail screen with that entry's id and video.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.YuePu_Mp3_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class My_YuePu_List_Activity extends BaseLoadingListActivity<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> {


    public String id;

    @Override
    public void getIntentdata() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void setTitleTextAndRight() {
        header_title.setText("我的乐谱");
    }

    /**
     * Next page to request; it starts at 1 and grows by one after each response that takes the
     * else branch below.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last response that took the else branch; it stays -1000 until one
     * arrives.
     */
    private int totalPage = -1000;

    @Override
    public void doRequest() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=showList")
                .addParams("module", "4")
                .addParams("page", String.valueOf(pageNum))
                .addParams("type", "1")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                        refreshListView.onRefreshComplete();

                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {

                        if (response.status == 1) {
                            // An empty first page shows the empty-state text. An empty later page
                            // takes the else branch, appends nothing and still advances pageNum,
                            // so after an empty page 3 the next request asks for page 4.
                            if (response.data.list.size() == 0 && pageNum == 1) {
                                //先判断是页数在进行判断有没有选择的数据
                                text.setVisibility(View.VISIBLE);
                            } else {
                                text.setVisibility(View.GONE);
                                //总页数
                                totalPage = response.data.page.totalPage;
                                List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> listBeen = response.data.list;
                                list.addAll(listBeen);
                                adapter.notifyDataSetChanged();
                                pageNum++;
                            }
                        } else {
                            // On a non-success status the empty-state text appears only while
                            // still on page one, that is, when nothing has been loaded yet.
                            if (pageNum == 1) {
                                text.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs for every parsed response, whatever its status, so the loading view
                        // is told of success and the pull indicator stops.
                        loadingPage.loadSuccess();
                        refreshListView.onRefreshComplete();

                    }
                });

    }


    @Override
    public void isPullToRefresh() {
        // Only a pull from the top restarts paging; any other mode keeps pageNum and the list, so
        // doRequest fetches the next page.
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            pageNum = 1;
            list.clear();
        }
    }

    @Override
    public BaseListViewAdapter getAdapter() {
        return new YuePu_Mp3_Adapter(list);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // position counts the list's header row, so position 1 maps to list.get(0).
        Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean bean = list.get(position - 1);
        Intent intent = new Intent(My_YuePu_List_Activity.this, YuePu_List_Detail_Activity.class);
        intent.putExtra("id", bean.id);
        intent.putExtra("video", bean.video);
        MyToast.show(MyApplication.appContext, "id" + bean.id);
        startActivity(intent);
    }


    /**
     * Supplies the parsing half of the request callback: the whole body is read as a string and
     * mapped by Gson onto the response bean, leaving onError and onResponse to each request.
     */
    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss> {

        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(string, Response_YueLi_YuePu_HuoDong_Discuss.class);
        }
    }

}
