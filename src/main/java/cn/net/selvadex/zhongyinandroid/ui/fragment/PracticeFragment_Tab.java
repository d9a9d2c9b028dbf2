/*
 * Paged video list for one category. doRequest posts the page number, the category id from
 * setmCateid and the token, parses the JSON reply with Gson, and appends each page to the list
 * shown by Practice_Adapter. A pull from the top resets pageNum to 1 and clears the list before
 * the request, while a pull from the bottom fetches the next page. The first item also drives the
 * image header: its picture is shown on page 1, and tapping the header opens
 * Video_Comment_Activity for it.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.Practice_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Video_List;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_Comment_Activity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class PracticeFragment_Tab extends PracticeBaseListFragment {

    public String mCateid;
    public int pageNum = 1;
/**
 * Placeholder until the first successful reply, which overwrites it before it is compared with
 * pageNum.
 */
public int totalPage=-1000;
    public void setmCateid(String mCateid) {
        this.mCateid = mCateid;
    }

    @Override
    public BaseListViewAdapter getAdapter() {
        return new Practice_Adapter(list);
    }

    @Override
    public void isPullToRefresh() {
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            pageNum=1;
            list.clear();
        }
    }
    /**
     * Hides the base class list; getAdapter and isPullToRefresh here both work on this list.
     */
    ArrayList<Response_Video_List.DataBean.ListBean> list = new ArrayList();

    @Override
    public void doRequest() {

        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=course&a=showList")
                .addParams("page", String.valueOf(pageNum))
                .addParams("cateid", mCateid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Video_ListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        adapter.notifyDataSetChanged();
                        loadingPage.loadError();
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_Video_List response, int id) {
                        if (response.status == 1) {
                            totalPage = response.data.page.totalPage;
                            // Stops appending once all pages are read: with totalPage 3, replies
                            // for pageNum 1, 2 and 3 add items and move pageNum to 4, after which
                            // further pulls add nothing.
                            if (pageNum <= totalPage) {
                                text.setVisibility(View.GONE);
                                list.addAll(response.data.list);
                                // list.get(0) needs at least one item in the list after the
                                // addAll.
                                final Response_Video_List.DataBean.ListBean listBean = list.get(0);
                                topview.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(practiceActivity, Video_Comment_Activity.class);
                                        Response_Video_List.DataBean.ListBean listBean = list.get(0);
                                        intent.putExtra("url", listBean.video);
                                        intent.putExtra("pid", listBean.id);
                                        intent.putExtra("collect", listBean.collect);
                                        startActivity(intent);
                                    }
                                });
                                if (pageNum == 1) {
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + listBean.attachment, top_bg, ImageLoaderOptions.fadein_options);
                                }
                                // Advanced only after a page was added, so an error or a
                                // non-success status retries the same page on the next pull.
                                pageNum++;
                                adapter.notifyDataSetChanged();
                            }

                        }else {
                            // A non-success status on the first page shows the text view in place
                            // of the list; on later pages it is ignored.
                            if (pageNum==1){
                                text.setVisibility(View.VISIBLE);
                            }

                        }
                        refreshListView.onRefreshComplete();
                       loadingPage.loadSuccess();
                    }
                });

    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        Intent intent = new Intent(practiceActivity, Video_Comment_Activity.class);
        // The offset of 2 assumes two header rows come before the data in the ListView, one of
        // them being topview.
        Response_Video_List.DataBean.ListBean databean = list.get(position - 2);
        intent.putExtra("url", databean.video);
        intent.putExtra("pid", databean.id);
        intent.putExtra("collect", databean.collect);
        startActivity(intent);
    }

    public abstract class Response_Video_ListCallback extends Callback<Response_Video_List> {
        @Override
        public Response_Video_List parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(string, Response_Video_List.class);
        }


    }
}
