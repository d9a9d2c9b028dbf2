/*
 * Shows a paged pull-to-refresh grid of module "7" articles, with an advert banner above it and a
 * search box in the header. getSuccessView binds the views and requests banner data; when that
 * data returns, image URLs are built and the banner is started. doRequest fetches page pageNum and
 * appends it. Pulling from the start first runs isPullToRefresh, which clears the list and resets
 * pageNum to 1. searchArt replaces the rows with search matches and limits refreshing to
 * pull-from-start, so the next pull reloads page 1. The list field is shared by the adapter, both
 * request callbacks and the item click handler.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.YuePu_GridAdapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Banner;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.GlideImageLoader;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class YuePu_Activity2 extends BaseLoadingActivity implements View.OnClickListener {

    // 分页 必备参数
    List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Full image URLs, one per banner entry, built from each entry's attachment and handed to the
     * Banner widget.
     */
    private List<String> listBanner = new ArrayList<>();
    private ImageView header_back;
    private TextView header_title;
    private EditText header_search_text;
    private ImageView header_right;
    private ImageView header_search;
    // **********************刷新参数************
    private int pageNum = 1;
    private int totalPage = -1000;

    private PullToRefreshGridView yuepu_grid;
    private GridView refreshableView;
    /**
     * Created at field initialisation with the list field, so the adapter reads the same list
     * instance that the callbacks modify.
     */
    private YuePu_GridAdapter yuePu_gridAdapter = new YuePu_GridAdapter(list);

    private Banner mBanner;

    // 动态获取的banner数据
    private List<Response_Banner.DataBean.ListBean> mBannerList = new ArrayList<>();

    private View view;

    @Override
    public View getSuccessView() {
        view = View.inflate(this, R.layout.activity_yuepu2, null);
        initView(view);
        // The banner is requested each time the success view is built; the grid rows come
        // separately from doRequest.
        requestBanner();
        return view;
    }

    /**
     * Must run only after listBanner is filled, and every setter must come before start(), which
     * begins the autoplay.
     */
    private void initbanner() {
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(listBanner);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(2000);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //检测未登录,未登录点击出现提示框让用户选择是否需要登录
                if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
                    new AlertDialog.Builder(YuePu_Activity2.this, R.style.ConfirmDialogStyle)
                            .setTitle("提示")
                            .setMessage("你还没有登录!")
                            .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(YuePu_Activity2.this, LoginActivity.class);
                                    intent.setAction("Login");
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(YuePu_Activity2.this, RegisterActitity.class);
                                    intent.setAction("Regist");
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }else {
                    // A logged-in tap opens the detail screen with the banner entry's pid as "id"
                    // and its link as "video".
                    Intent intent = new Intent(YuePu_Activity2.this, YuePu_List_Detail_Activity.class);
                    intent.putExtra("id", mBannerList.get(position).pid);
                    intent.putExtra("video", mBannerList.get(position).link);
                    startActivity(intent);
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    @Override
    public void doRequest() {
        // pageNum is sent as a string through concatenation, so with pageNum 2 the "page" value is
        // "2".
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=showList")
                .addParams("module", "7")
                .addParams("page", pageNum + "")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                        yuepu_grid.onRefreshComplete();

                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {
                        // On success, the code shows the content, advances the page, appends the
                        // rows and re-enables both pull directions, which undoes the restriction
                        // searchArt sets.
                        if (response.status == 1) {
                            loadingPage.loadSuccess();
                            pageNum++;
                            list.addAll(response.data.list);
                            yuePu_gridAdapter.notifyDataSetChanged();
                            yuepu_grid.setMode(PullToRefreshBase.Mode.BOTH);
                        } else if (list.isEmpty()) {
                            loadingPage.loadError();
                        }

                        // Runs in both branches so the pull indicator is released whatever the
                        // status.
                        yuepu_grid.onRefreshComplete();
                    }
                });
    }

    public void requestBanner() {

        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=advertise&a=showList")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("pos", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body arrives already as a String and is parsed by hand with Gson
                        // into Response_Banner.
                        Response_Banner response_banner = new Gson().fromJson(response.toString(), Response_Banner.class);
                        if (response_banner.status == 1) {
                            // Old URLs are cleared so a repeat request does not leave stale images
                            // in front of the new ones.
                            if (listBanner != null) {
                                listBanner.clear();
                            }

                            List<Response_Banner.DataBean.ListBean> list = response_banner.data.list;
                            mBannerList.addAll(list);
                            for (int i = 0; i < list.size(); i++) {

                                // Each attachment is appended to the server root path to form the
                                // image URL that Glide loads.
                                listBanner.add("http://203.0.113.10/gywl/" + list.get(i).attachment);
                            }

                            // The banner is started only after its images are known. If the
                            // request fails or its status is not 1, the banner is never started.
                            initbanner();


                        }
                    }
                });

    }

    private void initView(View view) {

        mBanner = (Banner) view.findViewById(R.id.banner_yuepu);
        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_search = (ImageView) view.findViewById(R.id.search);
        header_title = (TextView) view.findViewById(R.id.header_title);
        header_search_text = (EditText) view.findViewById(R.id.search_text);


        header_title.setText("乐谱");

        header_right = (ImageView) view.findViewById(R.id.header_right);
        header_right.setImageResource(R.drawable.zy02_search_white);


        yuepu_grid = (PullToRefreshGridView) view.findViewById(R.id.yuepu_grid);

        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        // The header's right icon is hidden; searching goes through header_search and search_text
        // instead.
        header_right.setVisibility(View.GONE);
        setGridview();


        header_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchText;
                searchText = header_search_text.getText().toString().trim();
                //判断内容是否为空
                if (TextUtils.isEmpty(searchText)) {
                    MyToast.show(MyApplication.appContext, "搜索内容不能为空!");
                } else {
                    searchArt(searchText);
                }

            }
        });

    }

    /**
     * A refresh from either end runs isPullToRefresh and then doRequest. A pull from the end keeps
     * the rows and just appends the next page.
     */
    private void setGridview() {
        //刷新设置
        yuepu_grid.setMode(PullToRefreshBase.Mode.BOTH);
        yuepu_grid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                isPullToRefresh();
                doRequest();

            }
        });
        //数据填充
        refreshableView = yuepu_grid.getRefreshableView();
        refreshableView.setAdapter(yuePu_gridAdapter);
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list directly, and only the row's id is forwarded to the
                // list screen.
                Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean listBean = list.get(position);
                Intent intent = new Intent(YuePu_Activity2.this, YuePu_List_Activity.class);
                intent.putExtra("id", listBean.id);
                startActivity(intent);
            }
        });
    }


    /**
     * Only a pull from the start resets the state. Clearing list and pageNum before doRequest
     * makes that request fetch page 1 into an empty grid.
     */
    public void isPullToRefresh() {
        if (yuepu_grid.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            list.clear();
            yuePu_gridAdapter.notifyDataSetChanged();
            pageNum = 1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right://跳转到搜索页面
                startActivity(new Intent(this, YuePu_Search_Activity.class));
                break;
        }
    }

    /**
     * Searches by title within module "7". The result is not paged and replaces whatever rows were
     * shown.
     */
    private void searchArt(String searchText) {
        OkHttpUtils

                .post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=sel_back")
                .addParams("title", searchText)
                .addParams("module", "7")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();

                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {
                        if (response.status == 1) {
                            // The field is qualified because the local variable named list,
                            // declared on the next line, shadows it inside this callback.
                            YuePu_Activity2.this.list.clear();
                            List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list = response.data.list;
                            YuePu_Activity2.this.list.addAll(response.data.list);
                            yuePu_gridAdapter.notifyDataSetChanged();
                            // Limiting the grid to pull-from-start keeps paging from appending
                            // unrelated pages onto search results. A pull down clears them and
                            // reloads page 1.
                            yuepu_grid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            loadingPage.loadSuccess();
                        } else {
                            // When the status is not 1, the toast appears and the rows shown
                            // before the search stay in place.
                            MyToast.show(MyApplication.appContext, "对不起!没有找到相关内容!");
                        }

                        yuepu_grid.onRefreshComplete();
                    }
                });


    }

    /**
     * Abstract so that doRequest and searchArt each supply their own handlers. It reads the body
     * once as a string and maps it with Gson.
     */
    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss> {

        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            return new Gson().fromJson(str, Response_YueLi_YuePu_HuoDong_Discuss.class);
        }
    }
}
