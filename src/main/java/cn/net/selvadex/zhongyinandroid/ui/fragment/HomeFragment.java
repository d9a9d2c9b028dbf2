/*
 * Builds a home screen: a list of course rows under a header that holds an auto-rotating banner
 * pager, shortcut buttons and three appointment slots, each opening another activity. Data arrives
 * through three chained POST requests, each parsed with Gson by a callback subclass: the course
 * list first, then the banner list, then the appointment list. Results are copied into fields that
 * the adapters and header views read. Banner rotation is a Handler loop: showNextPage schedules a
 * NEXT message that calls showNextPage again. Touches, onResume and onStop remove pending NEXT
 * messages around that loop. The request callbacks use views that createView sets up.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BasePageAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.Home_ListVeiw_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Home_New;
import cn.net.selvadex.zhongyinandroid.bean.Response_Banner;
import cn.net.selvadex.zhongyinandroid.bean.Response_Live_Class;
import cn.net.selvadex.zhongyinandroid.bean.Response_Video_List;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Answer_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Appointment_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Live_Item_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Master_Course_And_Live_List_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Musician_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.News_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Practice_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.QA_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;
import cn.net.selvadex.zhongyinandroid.ui.activity.SoundBase_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.VideoListActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_List_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Web_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.YuePu_Activity2;
import cn.net.selvadex.zhongyinandroid.ui.activity.YuePu_List_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.ZiXun_Activity;
import cn.net.selvadex.zhongyinandroid.ui.anim.DepthPageTransformer;
import cn.net.selvadex.zhongyinandroid.ui.view.CirclePageIndicator;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Supplies createView and doRequest to HomeFragment_Loading and handles clicks on every header
 * control itself through onClick.
 */
public class HomeFragment extends HomeFragment_Loading implements View.OnClickListener {
    public View view;
    private LinearLayout home_header;
    private ImageView home_searche;
    /**
     * Banner entries shown by the pager. It is refilled in place with clear and addAll rather than
     * reassigned, so the reference handed to the adapter on the next line stays the one that gets
     * updated.
     */
    public List<Response_Banner.DataBean.ListBean> banner_list = new ArrayList<>();
    public Home_Viewpage_Adapter adapter = new Home_Viewpage_Adapter(banner_list);
    public ViewPager home_header_pager;
    public ListView mlistview;
    private LinearLayout home_zhibo;
    private LinearLayout home_dashike;
    private LinearLayout home_yueli;
    private LinearLayout home_huodong;
    private LinearLayout home_yuepu;
    private LinearLayout home_zixun;
    private LinearLayout home_dashike_more;
    private ImageView musician;
    private ImageView practice;
    private ImageView test;
    private ImageView match;
    /**
     * Message code for one banner step; handleMessage only reacts to messages whose what equals
     * it.
     */
    public int NEXT = 0;
    /**
     * Count of banner steps. It only grows, and the pager index is taken as pageNum modulo the
     * banner count.
     */
    public int pageNum = 0;
    /**
     * Created without a Looper argument, so it is bound to the Looper of the thread that creates
     * the fragment, and handleMessage runs there.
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
    /**
     * Course entries shown as list rows below the header. doRequest fills it, and the row click
     * listener reads it at position minus one.
     */
    public ArrayList<Response_Video_List.DataBean.ListBean> list = new ArrayList<>();
    public Home_ListVeiw_Adapter home_listVeiw_adapter = new Home_ListVeiw_Adapter(list);
    private View hearderView;
    private CirclePageIndicator view_indicator;
    /**
     * Appointment data from doAppointRequest. It stays null until that response succeeds, and the
     * image click cases check for null before reading entries 0 to 2.
     */
    private Home_New.DataBean data = null;
    private TextView c_paino;
    private TextView c_all;
    private TextView c_ballet;
    private ImageView c_paino_img;
    private ImageView c_all_img;
    private ImageView c_ballet_img;

    /**
     * Advances the banner one step and schedules the next one: after 3000 ms the posted runnable
     * sends NEXT, handleMessage calls back here, and the cycle repeats. pageNum is raised first,
     * so with 4 banners and pageNum at 5 the new value 6 selects page 6 % 4 = 2. With no banners
     * the counter and timer still run, but the pager is not touched.
     */
    private void showNextPage() {
        pageNum++;
        // What is posted is the runnable itself, not a NEXT message, so removeMessages(NEXT) only
        // affects the message it sends once the delay has passed.
        handler.postDelayed(new Runnable() {// 如果下一页postDelayed（runnable）在runnable的run方法中在发送postDelayed（runnable）又在runnable的run方法中在发送postDelayed（runnable）........形成递归
            @Override
            public void run() {
                handler.sendEmptyMessage(NEXT);// 发送消息
            }
        }, 3000);
        if (banner_list != null && banner_list.size() > 0) {
            home_header_pager.setCurrentItem(pageNum % banner_list.size());
        }
    }

    /**
     * Takes the header view as a parameter because createView inflates the header layout apart
     * from the list layout. It finds each header control there and routes their clicks to onClick.
     */
    private void initView(View hearderView) {
        home_header_pager = (ViewPager) hearderView.findViewById(R.id.home_header_pager);
        home_zhibo = (LinearLayout) hearderView.findViewById(R.id.home_zhibo);
        home_dashike = (LinearLayout) hearderView.findViewById(R.id.home_dashike);
        home_yueli = (LinearLayout) hearderView.findViewById(R.id.home_yueli);
        view_indicator = (CirclePageIndicator) hearderView.findViewById(R.id.view_indicator);
        home_yuepu = (LinearLayout) hearderView.findViewById(R.id.home_yuepu);
        home_huodong = (LinearLayout) hearderView.findViewById(R.id.home_huodong);
        home_zixun = (LinearLayout) hearderView.findViewById(R.id.home_zixun);
        home_dashike_more = (LinearLayout) hearderView.findViewById(R.id.home_dashike_more);
        home_header = (LinearLayout) hearderView.findViewById(R.id.home_header);
        home_searche = (ImageView) hearderView.findViewById(R.id.home_searche);
        musician = (ImageView) hearderView.findViewById(R.id.musician);
        practice = (ImageView) hearderView.findViewById(R.id.practice);
        test = (ImageView) hearderView.findViewById(R.id.test);
        match = (ImageView) hearderView.findViewById(R.id.match);
        c_paino = (TextView) hearderView.findViewById(R.id.paino);
        c_all = (TextView) hearderView.findViewById(R.id.all);
        c_ballet = (TextView) hearderView.findViewById(R.id.ballet);
        c_paino_img = (ImageView) hearderView.findViewById(R.id.paino_img);
        c_all_img = (ImageView) hearderView.findViewById(R.id.all_img);
        c_ballet_img = (ImageView) hearderView.findViewById(R.id.ballet_img);
        musician.setOnClickListener(this);
        practice.setOnClickListener(this);
        test.setOnClickListener(this);
        match.setOnClickListener(this);
        c_paino.setOnClickListener(this);
        c_all.setOnClickListener(this);
        c_ballet.setOnClickListener(this);
        c_paino_img.setOnClickListener(this);
        c_all_img.setOnClickListener(this);
        c_ballet_img.setOnClickListener(this);
        home_zhibo.setOnClickListener(this);
        home_dashike.setOnClickListener(this);
        home_zixun.setOnClickListener(this);
        home_yueli.setOnClickListener(this);
        home_huodong.setOnClickListener(this);
        home_yuepu.setOnClickListener(this);
        home_dashike_more.setOnClickListener(this);
        home_searche.setOnClickListener(this);
    }


    /**
     * Dispatches by view id. The three appointment images open Appointment_Activity with the
     * matching data.list entry as a Parcelable: paino_img gets index 0, all_img index 1 and
     * ballet_img index 2, the same order doAppointRequest uses for titles and images. The text
     * views paino, all and ballet have listeners but no case here, so they reach default and do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes a fixed category id, under the extra key cateId, to the list activity.
            case R.id.home_zhibo:
                Intent intent1 = new Intent(mMainActivity, Master_Course_And_Live_List_Activity.class);
                intent1.putExtra("cateId", "111");
                startActivity(intent1);
                break;
            case R.id.home_dashike:
                Intent intent = new Intent(mMainActivity, VideoListActivity.class);
                startActivity(intent);
                break;
            case R.id.home_yueli:
                startActivity(new Intent(mMainActivity, Practice_Activity.class));
                break;
            case R.id.home_yuepu:
                startActivity(new Intent(mMainActivity, YuePu_Activity2.class));
                break;
            case R.id.home_huodong:
                startActivity(new Intent(mMainActivity, QA_Activity.class));
                break;
            case R.id.home_zixun:
                Intent i = new Intent(mMainActivity, NewsActivity.class);
                startActivity(i);
                break;
            case R.id.musician://音乐家
                startActivity(new Intent(mMainActivity, Musician_Activity.class));
                break;
            case R.id.test:
                startActivity(new Intent(mMainActivity, Web_Activity.class));
                break;
            case R.id.practice://琴房
                startActivity(new Intent(mMainActivity, Practice_Activity.class));
                break;
            case R.id.match:
                startActivity(new Intent(mMainActivity, SoundBase_Activity.class));
                break;
            case R.id.paino_img:
                // Clicks that arrive before the appointment response are ignored.
                if (data == null) break;
                Intent p = new Intent(mMainActivity, Appointment_Activity.class);
                Bundle bundle0 = new Bundle();
                bundle0.putParcelable("data", data.list.get(0));
                p.putExtras(bundle0);
                startActivity(p);
                break;
            case R.id.all_img:
                if (data == null) break;
                Intent p1 = new Intent(mMainActivity, Appointment_Activity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("data", data.list.get(1));
                p1.putExtras(bundle1);
                startActivity(p1);
                break;
            case R.id.ballet_img:
                if (data == null) break;
                Intent p2 = new Intent(mMainActivity, Appointment_Activity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("data", data.list.get(2));
                p2.putExtras(bundle2);
                startActivity(p2);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the list row click handling and the banner touch handling. It is called from createView
     * after mlistview and home_header_pager are assigned, since it uses both.
     */
    protected void initListener() {
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view added in createView, so rows start at 1 and map to
                // list index position minus 1; for example, position 3 opens list.get(2).
                if (position < 1) return;
                Intent intent = new Intent(mMainActivity, Live_Item_Detail_Activity.class);
                intent.putExtra("CID", list.get(position - 1).id);
                startActivity(intent);
            }
        });

        // Pauses rotation while a finger is down or moving, and resumes it on release or cancel.
        home_header_pager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:// 按下
                        handler.removeMessages(NEXT);
                        break;
                    case MotionEvent.ACTION_UP:// 松开了
                        // 确定adapter类中数组下标
                        int item = home_header_pager.getCurrentItem();

                        // Release calls showNextPage, which sets the page from pageNum rather than
                        // from the page the user left showing, and then schedules the next step.
                        showNextPage();
                        break;
                    case MotionEvent.ACTION_MOVE:// 移动
                        handler.removeMessages(NEXT);
                        break;
                    case MotionEvent.ACTION_CANCEL:// 取消
                        showNextPage();
                        break;

                    default:
                        break;
                }

                // Returning false leaves the event to the ViewPager, so swiping still works.
                return false;
            }
        });
    }

    /**
     * Builds the content shown after loading succeeds. The header is inflated on its own and added
     * to the list before setAdapter, the order older platform ListView versions require for header
     * views. Views are looked up next. The pager then gets its adapter, indicator and page
     * transformer. Listeners are attached last because they use mlistview and home_header_pager.
     */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hearderView = inflater.inflate(R.layout.fragment_home_header, null);
        view = inflater.inflate(R.layout.fragment_home, null);
        mlistview = (ListView) view.findViewById(R.id.home_listview);
        mlistview.addHeaderView(hearderView);
        mlistview.setAdapter(home_listVeiw_adapter);
        initView(hearderView);
        home_header_pager.setAdapter(adapter);
        view_indicator.setViewPager(home_header_pager);
        home_header_pager.setPageTransformer(true, new DepthPageTransformer());//设置viewpager的分页动画效果
        initListener();
        return view;
    }

    /**
     * First of three chained requests: fetches page 0 of one course category using the saved
     * access token. A network error switches the loading page to its error state, and
     * requestBanner is not reached. Any parsed response goes on to requestBanner, even one whose
     * status is not 1, which leaves list unchanged.
     */
    @Override
    public void doRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=course&a=showlist")
                .addParams("cateid", "112")
                .addParams("page", "0")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Video_ListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                    }

                    @Override
                    public void onResponse(Response_Video_List response, int id) {
                        // A status of 1 marks success. The list is refilled in place, and the
                        // adapter is refreshed later in requestBanner.
                        if (response.status == 1) {//数据访问成功,显示数据
                            list.clear();
                            list.addAll(response.data.list);
                        }
                        requestBanner();
                    }
                });
    }

    /**
     * Second request: banner ads for one position. On status 1 it refills banner_list and
     * refreshes both adapters, which also shows the course rows stored by doRequest. It then
     * advances the banner and fires doAppointRequest. loadSuccess runs for every parsed response,
     * whatever its status. The error callback does nothing, so the loading page keeps whatever
     * state it had.
     */
    public void requestBanner() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=advertise&a=showList")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("pos", "1")
                .build()
                .execute(new Response_BannerCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Response_Banner response, int id) {
                        if (response.status == 1) {//数据访问成功,显示数据
                            Response_Banner.DataBean data = response.data;
                            banner_list.clear();
                            banner_list.addAll(data.list);
                            adapter.notifyDataSetChanged();
                            home_listVeiw_adapter.notifyDataSetChanged();
                            showNextPage();
                            doAppointRequest();
                        }
                        loadingPage.loadSuccess();
                    }
                });
    }

    /**
     * Third request: the appointment entries. On status 1 it stores data for onClick and fills the
     * three header slots from entries 0, 1 and 2, in that fixed order, with titles and images.
     * Image paths come back relative and get the server base prefixed before loading.
     */
    private void doAppointRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=bespoke&a=showList")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_AppointmentCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Home_New response, int id) {
                        if (response.status == 1) {//数据访问成功,显示数据
                            data = response.data;
                            // This local list shadows the course list field of the same name.
                            List<Home_New.DataBean.ListBean> list = data.list;
                            c_paino.setText(list.get(0).title);
                            c_all.setText(list.get(1).title);
                            c_ballet.setText(list.get(2).title);
                            ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + list.get(0).img, c_paino_img, ImageLoaderOptions.fadein_options);
                            ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + list.get(1).img, c_all_img, ImageLoaderOptions.fadein_options);
                            ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + list.get(2).img, c_ballet_img, ImageLoaderOptions.fadein_options);
                        }
                    }
                });
    }

    /**
     * Reads the whole body as a string during OkHttpUtils' parse step and maps it with Gson; the
     * object it returns is what onResponse receives. Subclasses supply onError and onResponse.
     */
    public abstract class Response_Video_ListCallback extends Callback<Response_Video_List> {
        @Override
        public Response_Video_List parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Video_List.class);
        }
    }


    /**
     * Pending NEXT messages are cleared once rotation has run at least once. A step is then taken
     * only if banners are already loaded, which is not the case on first display before the banner
     * response.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pageNum != 0) {
            handler.removeMessages(NEXT);
        }
        if (banner_list.size() != 0) {
            showNextPage();
        }
    }

    /**
     * Removes pending NEXT messages when the screen is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeMessages(NEXT);
    }

    /**
     * Same parse step as the other callbacks, mapping the body to Response_Live_Class.
     */
    public abstract class Response_Home_Live_ClassCallback extends Callback<Response_Live_Class> {
        @Override
        public Response_Live_Class parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Live_Class.class);
        }
    }

    /**
     * Parse step used by requestBanner; it maps the body to Response_Banner.
     */
    public abstract class Response_BannerCallback extends Callback<Response_Banner> {
        @Override
        public Response_Banner parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Banner.class);
        }
    }

    /**
     * Parse step used by doAppointRequest; it maps the body to Home_New.
     */
    public abstract class Response_AppointmentCallback extends Callback<Home_New> {
        @Override
        public Home_New parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Home_New.class);
        }
    }

    /**
     * Pager adapter for the banners. Each page is an ImageView that shows its entry's attachment
     * and acts on taps.
     */
    class Home_Viewpage_Adapter extends BasePageAdapter<Response_Banner.DataBean.ListBean> {

        public Home_Viewpage_Adapter(List list) {
            super(list);
        }

        /**
         * Creates the page's ImageView with the application context, adds it to the container
         * itself, and returns it as the page object. A tap from a user with no stored uid gets a
         * dialog offering login or registration. A logged-in tap is routed by the entry's module
         * string.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(MyApplication.appContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + list.get(position).attachment, imageView, ImageLoaderOptions.fadein_options);
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
                        new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
                                .setTitle("提示")
                                .setMessage("你还没有登录!")
                                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    }
                                })
                                .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(getActivity(), RegisterActitity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    } else {
                        // Each module value has its own if, and since module is a single string,
                        // at most one branch runs for an entry; values not listed do nothing.
                        // Modules 11 and 13 both open ZiXun_Activity with the link and title.
                        // Module 3 only shows the link in a toast. Module 14 opens Answer_Activity
                        // with a fixed name.
                        Response_Banner.DataBean.ListBean listBean = list.get(position);
                        if ("1".equals(listBean.module)) {//直播班
                            Intent intent = new Intent(mMainActivity, Live_Item_Detail_Activity.class);
                            intent.putExtra("CID", listBean.pid);
                            startActivity(intent);
                        }
                        if ("2".equals(listBean.module)) {//大师课
                            Intent intent = new Intent(mMainActivity, Video_List_Detail_Activity.class);
                            intent.putExtra("url", listBean.link);
                            intent.putExtra("CID", listBean.pid);
                            intent.putExtra("status", listBean.status);
                            startActivity(intent);
                        }
                        if ("3".equals(listBean.module)) {//创意编曲
                            MyToast.show(MyApplication.appContext, "link:" + listBean.link);
                        }
                        if ("4".equals(listBean.module)) {//乐谱
                            Intent intent = new Intent(mMainActivity, YuePu_List_Detail_Activity.class);
                            intent.putExtra("id", listBean.pid);
                            startActivity(intent);
                        }

                        if ("5".equals(listBean.module)) {//问答
                            Intent intent = new Intent(mMainActivity, QA_Activity.class);
                            startActivity(intent);
                        }
                        if ("8".equals(listBean.module)) {//新闻详情页
                            Intent intent = new Intent(mMainActivity, News_Details_Activity.class);
                            intent.putExtra("id", listBean.pid);
                            startActivity(intent);
                        }
                        if ("11".equals(listBean.module)) {//资讯页
                            Intent intent = new Intent(mMainActivity, ZiXun_Activity.class);
                            intent.putExtra("url", listBean.link);
                            intent.putExtra("type", listBean.title);
                            startActivity(intent);
                        }
                        if ("13".equals(listBean.module)) {//音乐家页
                            Intent intent = new Intent(mMainActivity, ZiXun_Activity.class);
                            intent.putExtra("url", listBean.link);
                            intent.putExtra("type", listBean.title);
                            startActivity(intent);
                        }
                        if ("14".equals(listBean.module)) {//练习
                            Intent intent = new Intent(mMainActivity, Answer_Activity.class);
                            intent.putExtra("cid", listBean.pid);
                            intent.putExtra("name", "练习");
                            startActivity(intent);
                        }
                    }
                }
            });
            return imageView;
        }
    }
}
