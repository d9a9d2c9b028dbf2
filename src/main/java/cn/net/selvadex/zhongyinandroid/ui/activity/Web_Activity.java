/*
 * Shows a web page in a WebView. The page comes from the intent's "url" extra, or else from a
 * default page that carries the stored access token. The WebView keeps every link inside itself,
 * copies each page title into the header, shows JavaScript alerts as a dialog and tracks loading
 * in a horizontal progress dialog. The share icon opens a popup, and its items send a fixed web
 * page to a WeChat chat or to Timeline through the application's shared API object. A back press
 * asks for confirmation before the activity closes. The progress dialog field is shared by the
 * chrome client and onDestroy.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Util;
import cn.net.selvadex.zhongyinandroid.ui.widget.RewritePopwindow;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.common.design.MaterialDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class Web_Activity extends BaseActivity implements View.OnClickListener {
    private WebView web_zixun;
    private WebSettings settings;
    private String url;
    private ImageView header_back;
    private TextView header_title;
    private ImageView iv_share;
    private TextView header_right;
    /**
     * Created lazily by onProgressChanged and set back to null when a load reaches 100, so the
     * next load builds a fresh dialog.
     */
    private ProgressDialog progressDialog;
    private RewritePopwindow mPopwindow;
    /**
     * Used by showShare as the link, the title link and the site link.
     */
    private String ShowUrl;
    /**
     * Scene used for a chat share when shareWebWx is called with false; Timeline shares override
     * it.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zixun);

        ShowUrl = "http://web.app.example/gywl/videoshare/nengli.html";
        // A caller that passes no "url" extra gets the default page below.
        url = getIntent().getStringExtra("url");
        if (url == null) {
            // The token is appended as-is; if it is null, Java string concatenation writes the
            // text null into the query.
            url = "http://203.0.113.10/gywl/webceshi/ZY-index.html?accesstoken=" + SPUserInfoUtils.getToken();
        }
        initView();
        // Must come after initView, because web_zixun is assigned there.
        settings = web_zixun.getSettings();
        // Pages are always fetched from the network, never served from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //页面随着手机界面自动宽高
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Wide viewport together with overview mode lets the page's viewport settings apply and
        // zooms the page out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSaveFormData(true);
        // JavaScript must be on for page scripts to run and for alerts to reach onJsAlert below.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // DOM storage lets page scripts use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);

        web_zixun.loadUrl(url);
        web_zixun.setWebViewClient(new WebViewClient() {
            //所有链接都在当前WebView中打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every clicked link in this WebView
                // instead of handing it to another app.
                web_zixun.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {

                return super.shouldOverrideKeyEvent(view, event);
            }

        });
        web_zixun.setWebChromeClient(new WebChromeClient() {
            private ProgressDialog show;

            //此方法可以获取网页的title
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The header shows whatever title the current page reports, and showShare later
                // reads it back.
                header_title.setText(title);

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // The alert becomes a MaterialDialog, and confirm() is called straight away, so
                // the script resumes without waiting for the user's tap; returning true suppresses
                // the WebView's own alert.
                new MaterialDialog.Builder(Web_Activity.this)
                        .setTitle("提示")
                        .setMessage(message)
                        .setNegativeButton("确定", null)
                        .show();
                result.confirm();
                web_zixun.requestFocus();


                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The first progress callback of a load creates and shows the dialog; later
                // callbacks only move its bar.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(Web_Activity.this);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setMessage("加载中...");
                    progressDialog.setMax(100);
                    progressDialog.setCancelable(true);
                    progressDialog.setCanceledOnTouchOutside(true);
                    progressDialog.show();
                }
                progressDialog.setProgress(newProgress);
                // For example, 10 creates and shows the dialog, 60 moves the bar, and 100
                // dismisses it and clears the field, so a link followed afterwards starts with a
                // new dialog.
                if (newProgress == 100) {
                    progressDialog.dismiss();
                    progressDialog = null;
                    web_zixun.requestFocus();
                }
            }

        });
    }

    private void initView() {
        web_zixun = (WebView) findViewById(R.id.web_zixun);
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_right = (TextView) findViewById(R.id.header_right);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        iv_share.setVisibility(View.VISIBLE);
        // The text share button stays hidden; sharing goes through the iv_share icon.
        header_right.setVisibility(View.GONE);
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        //分享按钮
        header_right.setText("分享");
    }

    @Override
    public void onClick(View v) {
        // Back closes the page; the share icon builds a new popup on each tap, wired to
        // itemsOnClick.
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.iv_share:
                // The content root serves as the anchor, so the popup sits at the bottom centre of
                // the whole screen.
                View view = getWindow().getDecorView().findViewById(android.R.id.content);
                mPopwindow = new RewritePopwindow(Web_Activity.this, itemsOnClick);
                //显示窗口
                mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
        }
    }

    /**
     * Builds a WeChat web-page message with a fixed link and title, a description from resources
     * and the launcher icon as thumbnail. pengyou true targets Timeline and false targets
     * mTargetScene. The request is sent through MyApplication.iWxApi.
     */
    private void shareWebWx(boolean pengyou) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://web.app.example/gywl/dist/#/brochures_result/9999?schoolID=16842960";

        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = "星际穿越-高音与连线间的星际碰撞";

        msg.description = getResources().getString(R.string.game_wx_share);

        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives each request a distinct transaction string made from the type and the current
        // time.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (pengyou) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = mTargetScene;
        }
        MyApplication.iWxApi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A type of "webpage" at millisecond 1234 yields "webpage1234"; a null type yields just
        // "1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Initialises ShareSDK and then fills a OnekeyShare panel with the current header title and
     * ShowUrl as text, link and site link before showing it.
     */
    private void showShare() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 分享时Notification的图标和文字
        oks.setNotification(
                R.drawable.ic_launcher,
                getString(R.string.app_name));
        // Reads back the title that onReceivedTitle last put into the header.
        oks.setTitle(header_title.getText().toString());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(ShowUrl);
        // text是分享文本
        oks.setText("我正在使用音乐易考之能力测试\n" + ShowUrl);

        oks.setUrl(ShowUrl);
        // comment是我对这条分享的评论
        oks.setComment("");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(ShowUrl);

        oks.show(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        web_zixun.onResume();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the activity window still exists, so Android does not
        // report it as a leaked window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // Releases the WebView once the activity is torn down.
        web_zixun.destroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the page directly; only the positive button of
        // this dialog finishes the activity, and the negative button just closes the dialog.
        new MaterialDialog.Builder(this)
                .setTitle("提示")
                .setMessage("内容将不会保存,确定回到首页吗?")
                .setPositiveButton("确定", new MaterialDialog.OnClickListener() {
                    @Override
                    public boolean onClick(DialogInterface dialog, int which) {
                        finish();
                        return true;
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // mPopwindow was assigned in onClick before the popup was shown, so it is set here;
            // the window alpha is restored to 1 before the share is sent.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(Web_Activity.this, 1f);
            switch (v.getId()) {
                // Maps the popup items to chat (false) or Timeline (true).
                case R.id.weixinghaoyou:
                    shareWebWx(false);
                    break;
                case R.id.pengyouquan:
                    shareWebWx(true);
                    break;
                default:
                    break;
            }
        }
    };
}
