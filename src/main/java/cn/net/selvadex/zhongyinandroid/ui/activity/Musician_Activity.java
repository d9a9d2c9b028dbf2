/*
 * Shows a paged list of musician entries below a banner carousel, inside the loading frame that
 * BaseLoadingActivity provides. getSuccessView inflates the layout and wires every view. doRequest
 * posts the list request with the stored token and the current PageNum, then appends the results.
 * It also fetches banners, but only while the banner list is empty. Pulling from the top clears
 * the list and resets PageNum to 1 before requesting, while pulling from the bottom keeps the list
 * and asks for the next page. A Handler chain started in onResume moves the banner every 3
 * seconds, and item taps need a stored uid, otherwise a dialog offers login or registration.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BasePageAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.Musician_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Banner;
import cn.net.selvadex.zhongyinandroid.bean.Response_Musician;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.view.CirclePageIndicator;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Musician_Activity extends BaseLoadingActivity implements View.OnClickListener {
    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private RelativeLayout title;
    private TextView text;
    private PullToRefreshListView activity_listview;
    private View hearderView;
    private ListView refreshableView;
    private ViewPager home_header_pager;
    private CirclePageIndicator view_indicator;
    private LinearLayout home_header;
    private View view;
    /**
     * Banner entries filled by the banner request; showNextPage wraps the carousel index by this
     * list's size.
     */
    private List<Response_Banner.DataBean.ListBean> banner_list = new ArrayList<>();
    Home_Viewpage_Adapter adapter = new Home_Viewpage_Adapter(banner_list);
    /**
     * Musician entries accumulated page by page; item clicks read from it.
     */
    private ArrayList<Response_Musician.DataBean.ListBean> list = new ArrayList<>();
    private Musician_Adapter musician_adapter = new Musician_Adapter(list);
    /**
     * Next page to request. It starts at 1 and grows only after a successful page, so after two
     * loads it is 3; a top pull puts it back to 1.
     */
    private int PageNum = 1;

    @Override
    public View getSuccessView() {
        // The same inflated root is kept in view because initView looks every widget up from it.
        view = View.inflate(this, R.layout.activity_ptr_listview, null);
        initView();
        return view;
    }

    /**
     * Only a pull from the top resets. A pull from the bottom leaves list and PageNum alone, so
     * doRequest appends the following page.
     */
    public void isPullToRefresh() {
        if (activity_listview.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            list.clear();
            musician_adapter.notifyDataSetChanged();
            PageNum = 1;
        }
    }

    @Override
    public void doRequest() {
        // The list request sends the token and the page number as form parameters.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=showList&module=13")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("page", String.valueOf(PageNum))
                .build()
                .execute(new Response_MusicianCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both the error page and the end of the refresh spinner are needed, or
                        // the pull indicator stays visible after a failed request.
                        loadingPage.loadError();
                        activity_listview.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_Musician response, int id) {
                        // Status 1 appends the page and advances PageNum. Any other status shows
                        // the server message and leaves PageNum unchanged, so the next pull asks
                        // for the same page again.
                        if (response.status == 1) {
                            List<Response_Musician.DataBean.ListBean> listbean = response.data.list;
                            list.addAll(listbean);
                            musician_adapter.notifyDataSetChanged();
                            loadingPage.loadSuccess();
                            PageNum++;
                        } else {
                            MyToast.show(MyApplication.appContext, response.msg);
                        }
                        // Runs for both statuses, so the pull spinner always stops once a response
                        // arrives.
                        activity_listview.onRefreshComplete();
                    }
                });
        // Banners are requested only while none are held. The error callback does nothing, so a
        // failed or non-1 banner reply leaves the list empty and the next doRequest tries again.
        if (banner_list.size() == 0) {
            OkHttpUtils.post()
                    .url("http://203.0.113.10/gywl/api.php?m=advertise&a=showList")
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .addParams("pos", "3")
                    .build()
                    .execute(new Response_BannerCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(Response_Banner response, int id) {
                            if (response.status == 1) {
                                Response_Banner.DataBean data = response.data;
                                // Clearing first keeps a repeated reply from duplicating the
                                // slides.
                                banner_list.clear();
                                banner_list.addAll(data.list);
                                adapter.notifyDataSetChanged();
                                loadingPage.loadSuccess();
                            } else {
                                MyToast.show(MyApplication.appContext, response.msg);
                            }
                        }
                    });
        }
    }

    private void initView() {
        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_title = (TextView) view.findViewById(R.id.header_title);
        header_title.setText("伟大音乐家 ");
        header_right = (ImageView) view.findViewById(R.id.header_right);
        title = (RelativeLayout) view.findViewById(R.id.title);
        text = (TextView) view.findViewById(R.id.text);
        activity_listview = (PullToRefreshListView) view.findViewById(R.id.activity_listview);

        // BOTH lets the list refresh from the top and load more from the bottom. The listener
        // resets state (top pulls only) before it requests.
        activity_listview.setMode(PullToRefreshBase.Mode.BOTH);
        activity_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullToRefresh();
                doRequest();
            }
        });
        // Layout holding the banner pager and its indicator, shown as a list header above the
        // items.
        hearderView = View.inflate(this, R.layout.activity_musician_header, null);

        refreshableView = activity_listview.getRefreshableView();
        // The header is added before setAdapter, which older ListView versions require.
        refreshableView.addHeaderView(hearderView);
        refreshableView.setAdapter(musician_adapter);
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty stored uid is treated as not logged in, so the dialog is shown instead
                // of opening the detail screen.
                if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
                    new AlertDialog.Builder(Musician_Activity.this, R.style.ConfirmDialogStyle)
                            .setTitle("提示")
                            .setMessage("你还没有登录!")
                            .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Musician_Activity.this, LoginActivity.class);
                                    intent.setAction("Login");
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Musician_Activity.this, RegisterActitity.class);
                                    intent.setAction("Regist");
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    // The item's subtitle is passed as the page to open, along with a fixed type
                    // label.
                    Intent intent = new Intent(Musician_Activity.this, ZiXun_Activity.class);
                    // two header rows (refresh header and banner) precede the items
                    intent.putExtra("url", list.get(position - 2).subtitle);
                    intent.putExtra("type", "伟大音乐家");
                    startActivity(intent);
                }
            }
        });
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        home_header_pager = (ViewPager) hearderView.findViewById(R.id.home_header_pager);
        home_header_pager.setOnClickListener(this);
        view_indicator = (CirclePageIndicator) hearderView.findViewById(R.id.view_indicator);
        home_header = (LinearLayout) hearderView.findViewById(R.id.home_header);
        home_header.setOnClickListener(this);
        // The pager shares banner_list with the banner request, which refreshes it through
        // notifyDataSetChanged.
        home_header_pager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; clicks on the other views registered with this listener
        // fall through the switch.
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }

    /**
     * Queues the next NEXT message 3000 ms ahead, then advances the slide. Example: with 3
     * banners, pageNum 1, 2, 3, 4 shows items 1, 2, 0, 1. The empty check avoids a modulo by zero
     * before the banners arrive.
     */
    private void showNextPage() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(NEXT);
            }
        }, 3000);
        pageNum++;
        if (!banner_list.isEmpty()) {
            home_header_pager.setCurrentItem(pageNum % banner_list.size());
        }
    }

    /**
     * NEXT is the message code for a carousel tick. pageNum is the carousel counter and is
     * separate from the list's PageNum.
     */
    public int NEXT = 0;
    public int pageNum = 0;
    /**
     * Created on the main thread, so handleMessage and the pager updates run there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == NEXT) {
                showNextPage();
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Each resume moves the banner once and starts a new 3-second chain.
        showNextPage();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes queued NEXT messages so the carousel does not keep ticking while the screen is
        // hidden.
        handler.removeMessages(NEXT);
    }

    /**
     * Each slide is a centre-cropped ImageView. It is loaded with a fade-in from the server base
     * path plus the entry's attachment.
     */
    class Home_Viewpage_Adapter extends BasePageAdapter<Response_Banner.DataBean.ListBean> {
        public Home_Viewpage_Adapter(List list) {
            super(list);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(MyApplication.appContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + list.get(position).attachment, imageView, ImageLoaderOptions.fadein_options);
            // ViewPager requires the page to be added to the container here; the returned view is
            // the key it later hands back for removal.
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Response_Banner.DataBean.ListBean bean = list.get(position);
                }
            });
            return imageView;
        }
    }

    /**
     * Reads the whole response body as a string and maps it to Response_Banner with Gson. A body
     * that does not match surfaces as an exception from this method.
     */
    public abstract class Response_BannerCallback extends Callback<Response_Banner> {
        @Override
        public Response_Banner parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Banner.class);
        }
    }

    /**
     * Same parsing as the banner callback, but into Response_Musician.
     */
    public abstract class Response_MusicianCallback extends Callback<Response_Musician> {
        @Override
        public Response_Musician parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Musician.class);
        }
    }
}
