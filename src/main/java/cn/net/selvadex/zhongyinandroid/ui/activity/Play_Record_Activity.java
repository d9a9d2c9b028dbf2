/*
 * Shows a paged play-history list inside the inherited loading screen, with pulls allowed from
 * either end of the list. getSuccessView inflates the layout, builds the ViewHolder and wires the
 * refresh list. Each refresh first lets isPullToRefresh reset paging on a top pull, then doRequest
 * asks for page pageNum until the server's total page count has been passed. Parsed pages are
 * appended to classList, which feeds the adapter, and tapping a row opens the live item detail
 * screen with that row's id.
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
import cn.net.selvadex.zhongyinandroid.adapter.LiveList_ListVeiw_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Class;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.UIThreadUtil;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class Play_Record_Activity extends BaseLoadingActivity implements View.OnClickListener {
    private View view;
    private ViewHolder viewHolder;
    private ListView listView;
    private String cateId;
    /**
     * Shared by the adapter and the request callbacks; every add or clear is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<Response_Live_Class.DataBean.ListBean> classList = new ArrayList<Response_Live_Class.DataBean.ListBean>();
    private LiveList_ListVeiw_Adapter liveList_listVeiw_adapter = new LiveList_ListVeiw_Adapter(classList);
    /**
     * Last page number reported by the server; -1000 means none has arrived yet, and since pageNum
     * - 1 is never negative, the first request is never skipped.
     */
    private int pageNumMax = -1000;
    private int pageNum = 1;

    @Override
    public View getSuccessView() {
        cateId = getIntent().getStringExtra("cateId");
        view = View.inflate(this, R.layout.activity_live_list, null);
        // The ViewHolder must exist before setRefreshListview, which reads its list view.
        viewHolder = new ViewHolder(view);
        setRefreshListview();
        return view;
    }

    @Override
    public void doRequest() {
        // All pages are loaded once pageNum is one past the total. With totalPage 3, pageNum is 4
        // after page 3 and 4 - 1 equals 3, so no request goes out and only the pull indicator is
        // stopped, through a Runnable handed to UIThreadUtil.
        if (pageNum - 1 == pageNumMax) {
            UIThreadUtil.runUIThread(new Runnable() {
                @Override
                public void run() {
                    viewHolder.list_livelist.onRefreshComplete();
                }
            });

        } else {
            OkHttpUtils.post()
                    .url("http://203.0.113.10/gywl/api.php?m=mark&a=showList")
                    .addParams("type", "5")
                    .addParams("module", "1")
                    .addParams("page", String.valueOf(pageNum))//page=当前分页
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .build()
                    .execute(new Response_Live_ClassCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            loadingPage.loadError();
                            viewHolder.list_livelist.onRefreshComplete();
                        }

                        @Override
                        public void onResponse(Response_Live_Class response, int id) {
                            if (response.status == 1) {
                                // Only a null list shows the empty text; an empty non-null list
                                // goes to the else branch and still advances pageNum.
                                if (response.data.list == null) {
                                    viewHolder.textView.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolder.textView.setVisibility(View.GONE);
                                    pageNumMax = response.data.page.totalPage;
                                    // The toast shows the page just received and the total, for
                                    // example "下一页1共5" for the first of five pages, because
                                    // pageNum is raised only after it.
                                    MyToast.show(MyApplication.appContext, "下一页" + pageNum + "共" + pageNumMax);
                                    classList.addAll(response.data.list);
                                    liveList_listVeiw_adapter.notifyDataSetChanged();
                                    pageNum++;
                                }
                                loadingPage.loadSuccess();

                            } else {
                                // A non-success status shows the status and server message in a
                                // toast and switches the loading view to its error state; the list
                                // keeps what it already had.
                                MyToast.show(MyApplication.appContext, "状态:" + response.status + ":" + response.msg);
                                loadingPage.loadError();
                            }
                            // Stops the pull indicator after both outcomes.
                            viewHolder.list_livelist.onRefreshComplete();
                        }
                    });
        }
    }

    private void setRefreshListview() {
        // BOTH lets the user pull from the top to reload and from the bottom to load more.
        // onRefresh runs isPullToRefresh before doRequest, so a top pull resets paging before the
        // request reads pageNum.
        viewHolder.list_livelist.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.list_livelist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullToRefresh();
                doRequest();
            }
        });
        listView = viewHolder.list_livelist.getRefreshableView();
        listView.setAdapter(liveList_listVeiw_adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Play_Record_Activity.this, Live_Item_Detail_Activity.class);
                // position counts the list's header row, so position 1 is classList.get(0).
                intent.putExtra("CID", classList.get(position - 1).id);
                startActivity(intent);
            }
        });
    }

    /**
     * Only a top pull clears the list, refreshes the adapter and puts pageNumMax and pageNum back
     * to their starting values; a bottom pull changes nothing here.
     */
    public void isPullToRefresh() {
        if (viewHolder.list_livelist.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            classList.clear();
            liveList_listVeiw_adapter.notifyDataSetChanged();
            pageNumMax = -1000;
            pageNum = 1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
        }

    }

    /**
     * Looks up the layout's views once, hides the rl block, sets the "播放记录" title and routes the
     * back button to the activity's onClick.
     */
    class ViewHolder {
        public View rootView;
        public RelativeLayout rl;
        public PullToRefreshListView list_livelist;
        public TextView header_title;
        public TextView textView;
        public ImageView back;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.rl = (RelativeLayout) rootView.findViewById(R.id.rl);
            this.list_livelist = (PullToRefreshListView) rootView.findViewById(R.id.list_livelist);
            rl.setVisibility(View.GONE);
            this.header_title = (TextView) rootView.findViewById(R.id.header_title);
            this.textView = (TextView) rootView.findViewById(R.id.text);
            this.back = (ImageView) rootView.findViewById(R.id.header_back);
            this.back.setOnClickListener(Play_Record_Activity.this);
            this.header_title.setText("播放记录");


        }
    }

    /**
     * Reads the whole response body as a string and maps it with Gson onto the Response_Live_Class
     * bean; each request supplies its own onError and onResponse.
     */
    public abstract class Response_Live_ClassCallback extends Callback<Response_Live_Class> {

        @Override
        public Response_Live_Class parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(string, Response_Live_Class.class);
        }
    }

}
