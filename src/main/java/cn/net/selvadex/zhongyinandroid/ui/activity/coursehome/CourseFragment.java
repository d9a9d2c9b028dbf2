/*
 * Shows a pull-to-refresh, paged list of courses under an auto-playing image banner. Views are
 * bound in onCreateView and configured in onViewCreated, and every onResume resets to page 1 and
 * fetches both the list and the banner. Pulling down reloads page 1, and pulling up asks for the
 * next page until pageNum reaches totalPage. List responses replace mList on page 1 and append to
 * it otherwise. Banner responses refill two lists kept index-aligned: image URLs for display and
 * the entries used on click. Tapping a course or a linked banner opens the detail screen when a
 * uid is stored, and a login/register dialog when it is not.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.coursehome;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.CourseHomeAdapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Banner;
import cn.net.selvadex.zhongyinandroid.bean.Response_Video_List;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_List_Detail_Activity;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;
import cn.net.selvadex.zhongyinandroid.utils.GlideImageLoader;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The fragment is its own click, refresh and load-more listener, so the refresh layout calls
 * straight back into onRefresh and onLoadmore.
 */
public class CourseFragment extends Fragment implements View.OnClickListener, OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.lv_course)
    MyListView lvCourse;
    @BindView(R.id.title)
    RelativeLayout title;


    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.header_back)
    ImageView headerBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * The page is 1-based. It is reset in onResume and onRefresh, raised in onLoadmore, and
     * lowered again when a request for a later page fails.
     */
    private int pageNum = 1;
    private CourseHomeAdapter courseHomeAdapter;
    private View mRootView;
    private ImmersionBar mImmersionBar;
    @BindView(R.id.campus_view)
    View campusView;
    /**
     * The same list instance is handed to CourseHomeAdapter, so responses change it in place and
     * then call notifyDataSetChanged instead of replacing it.
     */
    private List<Response_Video_List.DataBean.ListBean> mList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Taken from the last successful list response and 0 before any arrives.
     */
    private int totalPage;
    /**
     * Image URLs for the banner, one per entry in mListBanner at the same index; a banner click
     * position is looked up in mListBanner, so both lists are rebuilt together.
     */
    private List<String> listBanner = new ArrayList<>();
    private List<Response_Banner.DataBean.ListBean> mListBanner = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_coursehome, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The adapter is created here, which comes before onResume, so it exists before the first
        // list response calls notifyDataSetChanged on it.
        super.onViewCreated(view, savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarView(campusView).init();
        setTitle();
        setListener();
        setRefreshLayout();
        setAdapter();
    }

    private void setTitle() {
        headerBack.setVisibility(View.GONE);
        headerTitle.setText("精选课程");
    }

    private void setRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        // This setter is static, so it sets the default header for the whole process rather than
        // for this layout instance only.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        // The footer shows the animated indicator during pull-up loading.
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment (for example after login or a detail screen) reloads from page
        // 1, so the list is cleared and refilled on the response.
        pageNum = 1;
        requestData();
        requestBanner();
    }

    private void setListener() {
        headerBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Called on every successful banner response, so the loader, images, timing and click listener
     * are re-applied and playback restarts with the new image list.
     */
    private void initbanner() {

        mBanner.setImageLoader(new GlideImageLoader());

        // 设置图片集合
        mBanner.setImages(listBanner);

        // 设置是否自动播放 (默认自动播放)
        mBanner.isAutoPlay(true);

        // 设置轮播时间
        mBanner.setDelayTime(2000);

        // 设置轮播动画样式
        mBanner.setBannerAnimation(Transformer.Default);

        // 设置指示器样式
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);


        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Entries whose pid is "0" do nothing when tapped; pid must be non-null or equals
                // throws.
                if (!mListBanner.get(position).pid.equals("0")) {
                    // An empty or null uid counts as logged out, and the dialog offers login,
                    // register or cancel.
                    if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
                        new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
                                .setTitle("提示").
                                setMessage("你还没有登录!")
                                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        intent.setAction("Login");
                                        startActivity(intent);
                                    }
                                }).setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getActivity(), RegisterActitity.class);
                                intent.setAction("Regist");
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", null).show();
                    } else {
                        Intent intent = new Intent(getActivity(), Video_List_Detail_Activity.class);
                        // The banner's pid is passed under the same "CID" key that list items fill
                        // from their id, so the detail screen gets a course id from either source.
                        intent.putExtra("CID", mListBanner.get(position).pid);
                        intent.putExtra("order_status", mListBanner.get(position).order_confirm);
                        intent.putExtra("status", mListBanner.get(position).status);
                        intent.putExtra("title", mListBanner.get(position).title);
                        intent.putExtra("price", mListBanner.get(position).price);
                        startActivity(intent);
                    }
                }


            }
        });

        // 开始自动轮播
        mBanner.start();
    }

    private void setAdapter() {

        courseHomeAdapter = new CourseHomeAdapter(getActivity(), mList);
        lvCourse.setAdapter(courseHomeAdapter);
        // Uses the same login gate as the banner click before opening the detail screen.
        lvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
                    new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
                            .setTitle("提示").
                            setMessage("你还没有登录!")
                            .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    intent.setAction("Login");
                                    startActivity(intent);
                                }
                            }).setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), RegisterActitity.class);
                            intent.setAction("Regist");
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", null).show();
                } else {
                    Intent intent = new Intent(getActivity(), Video_List_Detail_Activity.class);
                    // The row position indexes mList directly, matching the order the adapter was
                    // given.
                    intent.putExtra("CID", mList.get(position).id);
                    intent.putExtra("order_status", mList.get(position).order_confirm);
                    intent.putExtra("status", mList.get(position).status);
                    intent.putExtra("title", mList.get(position).title);
                    intent.putExtra("price", mList.get(position).price);
                    startActivity(intent);
                }
            }
        });
    }


    public void requestData() {

        // Sends the current pageNum, a fixed category parameter and the stored access token.
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=course&a=showLis_plus")
                .addParams("cateid", "112")
                .addParams("page", String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The rollback makes the next pull-up retry the same page: a failed page 3
                        // leaves pageNum at 2, and the next onLoadmore raises it to 3 again. A
                        // failure on page 1 leaves it at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // The callback can run after the fragment is detached, when getActivity
                        // returns null.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());

                        final String string = response.toString();
                        Response_Video_List myResponse = new Gson().fromJson(string, Response_Video_List.class);

                        // Only status 1 changes anything; other statuses leave the list and
                        // totalPage as they were.
                        if (myResponse.status == 1) {
                            // Page 1 replaces the contents, and later pages append. For example,
                            // ten rows on page 1 plus ten on page 2 give twenty rows.
                            if (pageNum == 1) {
                                mList.clear();
                            }
                            mList.addAll(myResponse.data.list);
                            courseHomeAdapter.notifyDataSetChanged();
                            Response_Video_List.DataBean.PageBean page = myResponse.data.page;
                            totalPage = page.totalPage;

                        }

                    }
                });
    }

    public void requestBanner() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=advertise&a=showList")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("pos", "5")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // Any status other than 1 leaves the current banner untouched.
                        Response_Banner response_banner = new Gson().fromJson(response.toString(), Response_Banner.class);

                        if (response_banner.status == 1) {

                            // Both lists are cleared before filling so repeated onResume calls do
                            // not stack duplicate images.
                            if (listBanner != null) {
                                listBanner.clear();
                            }
                            List<Response_Banner.DataBean.ListBean> list = response_banner.data.list;
                            if (mListBanner != null) {
                                mListBanner.clear();
                            }
                            mListBanner.addAll(list);

                            for (int i = 0; i < response_banner.data.list.size(); i++) {
                                // Each image URL is the server path prefix plus the entry's
                                // attachment, in entry order, so image i matches mListBanner entry
                                // i.
                                listBanner.add("http://203.0.113.10/gywl/" + response_banner.data.list.get(i).attachment);
                            }
                            // The response can arrive after onDestroyView, when unbind has cleared
                            // the bound views.
                            if (mBanner != null) {
                                initbanner();
                            }

                        }

                    }
                });
    }

    /**
     * Destroy the View
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 上拉加载
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Stops once the last page is loaded. With totalPage 3, pull-ups load pages 2 and 3, and
        // the next one reports no more data. Before any response totalPage is 0, so the check
        // fails and the next page is requested.
        if (pageNum == totalPage) {
            refreshLayout.finishLoadmoreWithNoMoreData();
            return;
        }
        // The spinner is closed after a fixed 1.5 s delay, whether or not the request has finished
        // by then.
        refreshlayout.finishLoadmore(1500);
        pageNum++;
        requestData();
    }

    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Closes the spinner after a fixed delay and reloads page 1, which clears the list when
        // the response succeeds.
        refreshlayout.finishRefresh(1500);
        pageNum = 1;
        requestData();
    }
}
