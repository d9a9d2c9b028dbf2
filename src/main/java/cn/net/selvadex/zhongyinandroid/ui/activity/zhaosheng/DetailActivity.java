/*
 * Shows one school's detail screen, identified by the id, title and logo path passed in the
 * launching Intent. onCreate binds views, reads the extras, shows a loading dialog, wires the tab
 * pager and requests the detail record; a successful response fills the banner lists, hides the
 * loading views and builds four tab fragments that share one parsed DetailBean. onResume downloads
 * the logo on a background thread into the volatile bitmap field, which shareWebWx later uses as
 * the thumbnail of a webpage share sent through the WeChat SDK, falling back to the launcher icon
 * while no logo has been downloaded.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.zhaosheng;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.DetailAdapter;
import cn.net.selvadex.zhongyinandroid.bean.DetailBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Util;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomProgressDialog;
import cn.net.selvadex.zhongyinandroid.ui.widget.RewritePopwindow;
import cn.net.selvadex.zhongyinandroid.utils.GlideImageLoader;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DetailActivity extends FragmentActivity implements View.OnClickListener {
    private ImageView iv_back;
    private RelativeLayout rl_title;
    private TextView tv_center;
    private ViewPager vp_detail;
    private RadioGroup gp_detail;
    private Banner mBanner;
    private String id;
    private String title, logo_url;
    private ImageView iv_share;
    /**
     * Radio ids in page order; index i must match the fragment added at position i in the response
     * handler.
     */
    int[] pageRadioIds = new int[]{R.id.rb_jianzhang, R.id.rb_zixun, R.id.rb_fenlei, R.id.rb_zhiyuan};
    /**
     * Image URLs and captions for the banner; entries at the same index come from the same list
     * item.
     */
    private List<String> listBanner = new ArrayList<>();

    private List<String> listBannerTitle = new ArrayList<>();

    private CustomProgressDialog dialog;

    private LinearLayout ly_detail;
    private RelativeLayout rl_loding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: views must be bound before anything touches them, initData must run
        // before setTitle and requestData because they read title and id, and initView creates the
        // adapter that requestData's callback later notifies.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        initLayoutId();
        initData();
        initDlg();
        initView();
        setTitle();
        setOnClicklistener();
        requestData();
    }

    /**
     * Written by the download thread started in onResume and read on the UI thread in shareWebWx;
     * volatile makes the finished bitmap visible across the threads. Stays null until a download
     * succeeds.
     */
    private volatile Bitmap bitmap;

    @Override
    protected void onResume() {
        super.onResume();
        // A new download starts on every resume and overwrites bitmap with its result, which is
        // null if that download fails.
        new Thread(new Runnable() {
            public void run() {
                bitmap = returnBitMap("http://203.0.113.10/app/" + logo_url);
            }
        }).start();
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        logo_url = intent.getStringExtra("logo_url");
    }

    /**
     * The dialog stays up until initbanner or one of the two failure paths in requestData
     * dismisses it.
     */
    private void initDlg() {
        dialog = new CustomProgressDialog(this, "正在加载中", R.drawable.frame,
                R.style.CustomProgressDialog);
        dialog.show();
    }

    private void setTitle() {
        // Hides the default title bar and shows the centered title and the share icon in its
        // place.
        rl_title.setVisibility(View.GONE);
        tv_center.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.VISIBLE);
        tv_center.setText(title);
    }

    private void initLayoutId() {
        iv_back = (ImageView) findViewById(R.id.iv_back_title);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_center = (TextView) findViewById(R.id.tv_center_title);
        vp_detail = (ViewPager) findViewById(R.id.vp_detail);
        gp_detail = (RadioGroup) findViewById(R.id.gp_detail);
        mBanner = (Banner) findViewById(R.id.banner_detail);
        ly_detail = (LinearLayout) findViewById(R.id.ly_detail);
        rl_loding = (RelativeLayout) findViewById(R.id.rl_loding);
    }

    private RewritePopwindow mPopwindow;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_share) {
            View parentView = getWindow().getDecorView().findViewById(android.R.id.content);
            // A new popup is built on every tap; itemsOnClick reads mPopwindow, so it always acts
            // on the most recently shown one.
            mPopwindow = new RewritePopwindow(this, itemsOnClick);
            mPopwindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (view.getId() == R.id.iv_back_title) {
            finish();
        }
    }

    private void initView() {
        // With a limit of four, all four tab pages stay alive once created, so switching tabs does
        // not rebuild them.
        vp_detail.setOffscreenPageLimit(4);
        vp_detail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                gp_detail.check(pageRadioIds[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        gp_detail.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_jianzhang:
                        vp_detail.setCurrentItem(0);
                        break;
                    case R.id.rb_zixun:
                        vp_detail.setCurrentItem(1);
                        break;
                    case R.id.rb_fenlei:
                        vp_detail.setCurrentItem(2);
                        break;
                    case R.id.rb_zhiyuan:
                        vp_detail.setCurrentItem(3);
                        break;
                }
            }
        });
        // The adapter is created over listFragment while it is still empty; the response callback
        // fills the list and calls notifyDataSetChanged.
        mDetailAdapter = new DetailAdapter(getSupportFragmentManager(), listFragment);
        vp_detail.setAdapter(mDetailAdapter);
    }

    /**
     * Runs only after a successful response has filled listBanner and listBannerTitle. Besides
     * configuring the banner it ends the loading state by dismissing the dialog and swapping
     * rl_loding for ly_detail, and it starts the banner last, once images and titles are set.
     */
    private void initbanner() {
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(listBanner);
        mBanner.setBannerTitles(listBannerTitle);
        mBanner.isAutoPlay(false);
        mBanner.setDelayTime(2000);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE);
        dialog.dismiss();
        ly_detail.setVisibility(View.VISIBLE);
        rl_loding.setVisibility(View.GONE);
        mBanner.start();
    }

    private void setOnClicklistener() {
        iv_share.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    private void requestData() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/app/api.php?m=information&a=getinfo")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        rl_loding.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Parses the raw body into DetailBean. Both banner lists are cleared
                        // before refilling, so they hold only this response's items.
                        Gson gson = new Gson();
                        DetailBean detailBean = gson.fromJson(response.toString(), DetailBean.class);
                        if (detailBean.getStatus() == 1) {
                            List<DetailBean.DataBean.ListBean> mBannerlist = detailBean.getData().getList();
                            if (listBanner != null) {
                                listBanner.clear();
                            }
                            if (listBannerTitle != null) {
                                listBannerTitle.clear();
                            }
                            for (int i = 0; i < mBannerlist.size(); i++) {
                                // Each entry pairs an image URL built from the item's img1 path
                                // with a caption of the form title.province; for example, title A
                                // and province B give the caption A.B.
                                listBanner.add("http://203.0.113.10/app/" + mBannerlist.get(i).getImg1());
                                listBannerTitle.add(mBannerlist.get(i).getTitle() + "." + mBannerlist.get(i).getProvince());
                            }
                            initbanner();
                            // All four fragments get the same parsed bean, and only
                            // JianZhangFragment also gets logo_url. The order they are added in
                            // sets the tab order that pageRadioIds follows.
                            JianZhangFragment jianZhangFragment = new JianZhangFragment();
                            jianZhangFragment.setmResponse(logo_url, detailBean);
                            ZiXunFragment ziXunFragment = new ZiXunFragment();
                            ziXunFragment.setmResponse(detailBean);
                            FenLeiFragment fenLeiFragment = new FenLeiFragment();
                            fenLeiFragment.setmResponse(detailBean);
                            ZhiYuanFragment zhiYuanFragment = new ZhiYuanFragment();
                            zhiYuanFragment.setmResponse(detailBean);
                            listFragment.add(jianZhangFragment);
                            listFragment.add(ziXunFragment);
                            listFragment.add(fenLeiFragment);
                            listFragment.add(zhiYuanFragment);
                            mDetailAdapter.notifyDataSetChanged();
                        } else {
                            // A status other than 1 only clears the loading state; no banner or
                            // tab fragments are built.
                            dialog.dismiss();
                            rl_loding.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private DetailAdapter mDetailAdapter;
    private List<Fragment> listFragment = new ArrayList<>();


    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup is dismissed and the window alpha is reset to 1 before any share,
            // whichever item was tapped.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(DetailActivity.this,1f);
            switch (v.getId()) {
                case R.id.pengyouquan:
                    shareWebWx(true);
                    break;
                case R.id.weixinghaoyou:
                    shareWebWx(false);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Scene used when the share does not go to the timeline, that is, a chat session.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    //分享网页到微信朋友圈或好友
    private void shareWebWx(boolean isPengyou) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link carries this school's id as its schoolID parameter.
        webpage.webpageUrl = "http://web.example/app/dist/#/brochures_result/9999?schoolID=" + id;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title + "艺术类招生简章";
        msg.description = getResources().getString(R.string.description_wx_share);
        // The field is read once, so the null test and the use below see the same bitmap. When it
        // is null the launcher icon is sent instead, and the second argument is true only in that
        // case.
        Bitmap thumb = bitmap;
        Bitmap fallback = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(thumb != null ? thumb : fallback, thumb == null);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The timeline scene is chosen for the pengyouquan item; the weixinghaoyou item uses
        // mTargetScene.
        if (isPengyou) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = mTargetScene;
        }
        MyApplication.iWxApi.sendReq(req);
    }

    /**
     * Makes a transaction tag by appending the current time in milliseconds to the type, so
     * "webpage" at 12345 ms gives "webpage12345"; a null type gives the time alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Downloads and decodes an image with a blocking HttpURLConnection, so it must run off the UI
     * thread, as it does in onResume. It returns null on an IOException or when the stream does
     * not decode as an image. The stream and connection are closed in finally on every path.
     */
    public Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;

        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bitmap;

    }

}
