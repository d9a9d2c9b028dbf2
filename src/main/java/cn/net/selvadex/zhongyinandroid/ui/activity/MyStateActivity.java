/*
 * Lists the current user's posts page by page in a pull-to-refresh list inside the base loading
 * screen. getSuccessView inflates the layout and wires the list. doRequest posts the module, page
 * number, uid and token, and the nested callback turns the reply into a
 * Response_YueLi_YuePu_HuoDong_Discuss with Gson. Each successful page is appended to list and
 * advances pageNum, so pulling up fetches the next page, while pulling down first clears list and
 * resets pageNum to 1 through isPullToRefresh. Tapping a row opens Discuss_Details_Activity with
 * that post's fields as extras.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Discuss_ListVeiw_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class MyStateActivity extends BaseLoadingActivity implements View.OnClickListener {
    private ImageView header_back;
    private ImageView header_right;
    private TextView header_title;
    private RelativeLayout title;
    private TextView text;
    /**
     * Next page to request; starts at 1, rises by one after each status-1 response and returns to
     * 1 on a pull from the top.
     */
    private int pageNum=1;
    private PullToRefreshListView activity_listview;
    public ArrayList<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list=new ArrayList<>();
    /**
     * The adapter wraps this same list instance, so adding to or clearing list only needs
     * notifyDataSetChanged to show.
     */
    public Discuss_ListVeiw_Adapter adapter=new Discuss_ListVeiw_Adapter(list);
    private ListView refreshableView;

    @Override
    public View getSuccessView() {
        View view=View.inflate(this,R.layout.activity_ptr_listview,null);
        initView(view);
        return view;
    }
    private void initView(View view) {
        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_title = (TextView) view.findViewById(R.id.header_title);
        header_title.setText("我的发布 ");
        header_right = (ImageView) view.findViewById(R.id.header_right);
        title = (RelativeLayout) view.findViewById(R.id.title);
        text = (TextView) view.findViewById(R.id.text);
        activity_listview = (PullToRefreshListView) view.findViewById(R.id.activity_listview);
        // BOTH allows pulling from the top and from the bottom; the current mode then tells
        // isPullToRefresh which direction triggered the refresh.
        activity_listview.setMode(PullToRefreshBase.Mode.BOTH);
        activity_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Must run before doRequest so a pull from the top sends page 1 against an emptied
                // list.
                isPullToRefresh();
                doRequest();
            }
        });
        refreshableView = activity_listview.getRefreshableView();
        refreshableView.setAdapter(adapter);
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(MyStateActivity.this, Discuss_Details_Activity.class);
                // Row positions here run one ahead of list indices, so tapping position 1 opens
                // the post at index 0.
                Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean databean=list.get(position-1);
                intent.putExtra("details",databean.details);
                intent.putExtra("title",databean.title);
                intent.putExtra("time",databean.time);
                intent.putExtra("uid",databean.uid);
                intent.putExtra("name",databean.subtitle);
                intent.putExtra("id",databean.id);
                startActivity(intent);
            }
        });
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
    }
    public void isPullToRefresh() {//判断刷新状态,进行相关初始化
        // A pull from the bottom keeps the list and the page number, so the next page is appended
        // after the loaded rows.
        if (activity_listview.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            list.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
        }
    }

    @Override
    public void doRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.1/app/api.php?m=article&a=showList")
                .addParams("module","6")
                .addParams("page", String.valueOf(pageNum))
                .addParams("uid", SPUserInfoUtils.getUid())
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error page is shown even when earlier pages are already loaded.
                        loadingPage.loadError();
                        activity_listview.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {
                        // A non-1 status leaves list and pageNum unchanged; the empty notice
                        // appears only when nothing has been loaded yet.
                        if (response.status == 1) {
                            text.setVisibility(View.GONE);
                            list.addAll(response.data.list);
                            adapter.notifyDataSetChanged();
                            pageNum++;
                        } else {
                            if (list.size() == 0) {
                                text.setVisibility(View.VISIBLE);
                            }
                        }
                        // The refresh indicator is stopped and loadSuccess is called on both
                        // branches, so the list replaces the loading state even when the reply has
                        // no data.
                        activity_listview.onRefreshComplete();
                        loadingPage.loadSuccess();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_back:
                finish();
                break;
        }
    }
    /**
     * Reads the whole body as a string and maps it with Gson into the typed response that
     * onResponse receives.
     */
    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss> {
        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson()
                    .fromJson(string, Response_YueLi_YuePu_HuoDong_Discuss.class);
        }
    }
}
