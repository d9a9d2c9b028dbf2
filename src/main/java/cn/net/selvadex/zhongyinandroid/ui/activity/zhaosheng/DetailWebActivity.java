/*
 * Shows one brochure's HTML body in a WebView and lets the user share it to WeChat. onCreate reads
 * the title, id, details and url extras first, then sets up the WebView and title bar and loads
 * the details inside a fixed HTML page, so every later step sees the extras. Each onResume starts
 * a background thread that downloads an image named by the url extra into the bitmap field. A
 * later share uses that bitmap as the thumbnail, or the launcher icon while it is still null. The
 * share icon opens a RewritePopwindow, and its item listener calls shareWebWx with the chosen
 * scene.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.zhaosheng;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Util;
import cn.net.selvadex.zhongyinandroid.ui.widget.RewritePopwindow;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DetailWebActivity extends Activity implements View.OnClickListener {
    /**
     * Thumbnail for shares. The thread started in onResume writes it and shareWebWx reads it on
     * the UI thread; it stays null until a download succeeds, or if every download fails.
     */
    private Bitmap bitmap;

    private WebView web;
    /**
     * Relative image path from the "url" extra, appended to the app base address in onResume; it
     * is null when the launching intent has no such extra.
     */
    private String url;
    private String title;
    /**
     * Brochure id from the intent, appended to the shared web page address in shareWebWx.
     */
    private String id;
    /**
     * HTML fragment from the "details" extra; getHtmlData inserts it as-is into the page body.
     */
    private String details;
    private TextView tv_center;
    private ImageView iv_back_title;
    private ImageView iv_share;
    private RelativeLayout rl_title;
    /**
     * A new popup is created on each share click, and itemsOnClick dismisses whichever instance
     * was created last.
     */
    private RewritePopwindow mPopwindow;
    /**
     * 信息  0       朋友圈  1
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailweb);
        initLayoutID();
        // Extras must be read before ininTitle and setView, because those steps use title and
        // details.
        getData();
        initView();
        ininTitle();
        setView();
        setOnclickListener();
    }

    private void initLayoutID() {
        web = (WebView) findViewById(R.id.web_detailweb);
        iv_back_title = (ImageView) findViewById(R.id.iv_back_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_center = (TextView) findViewById(R.id.tv_center_title);
        iv_share = (ImageView) findViewById(R.id.iv_share);
    }

    private void setOnclickListener() {
        iv_share.setOnClickListener(this);
        iv_back_title.setOnClickListener(this);
    }

    private void ininTitle() {
        // Hides the rl_title layout and shows tv_center with the title taken from the intent.
        rl_title.setVisibility(View.GONE);
        tv_center.setVisibility(View.VISIBLE);
        tv_center.setText(title);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_share){
            // The popup is anchored to the content root, so it appears at the bottom centre of the
            // whole window.
            View view = getWindow().getDecorView().findViewById(android.R.id.content);
            mPopwindow = new RewritePopwindow(DetailWebActivity.this, itemsOnClick);
            mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        if (v.getId() == R.id.iv_back_title)
            finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The download runs off the UI thread because HttpURLConnection blocks. It runs on every
        // resume, so coming back to the screen fetches the image again and replaces bitmap.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = returnBitMap("http://203.0.113.10/app/" + url);
            }
        }).start();

    }

    private void initView() {
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setPluginState(WebSettings.PluginState.ON);
        // LOAD_CACHE_ELSE_NETWORK uses cached resources even when they have expired, and goes to
        // the network only on a cache miss.
        web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    private void getData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        details = intent.getStringExtra("details");
    }

    private void setView() {
        // Loads the generated page built around details; the MIME type carries the UTF-8 charset.
        web.loadData(getHtmlData(), "text/html; charset=UTF-8", null);
    }


    private String getHtmlData() {
        // The inline script sets the root font size to one twentieth of the viewport width, so rem
        // units scale with the screen; for example, 360px wide gives 18px per rem. The styles cap
        // images, divs, paragraphs and tables at the page width and turn off text selection and
        // the long-press callout.
        String head = "<head>" +
                "<meta charset=\"UTF-8\">" +
                "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;\" name=\"viewport\" />" +
                "<meta name=\"format-detection\" content=\"telephone=no\" />" +
                "<script> document.getElementsByTagName(\"html\")[0].style.fontSize=document.documentElement.clientWidth/20+\"px\"; </script>" +
                "<title>Document</title> " +
                "<style>" +
                "*{margin:0;padding:0;}" +
                "body{margin:0 5px ;} html {-webkit-touch-callout:none; -webkit-user-select:none; -moz-user-select: none;\n" +
                "\t\t\t\t}\n" +
                "\t\t\t\tp, span {text-align:justify;}\n" +
                "\t\t\t\timg{max-width:100%!important;}\n" +
                "                div,p,table{\n" +
                "                \tmax-width:100%!important;\n" +
                "                    overflow:hidden;\n" +
                "                }  \n" +
                "            </style>" +
                "</head>";

        String body = "<body style=\"margin-top:5px;padding-left:2.15%;padding-right:2.15%;font-size:15px\">" +
                details +
                "    <script src=\"js/jquery.min.js\"></script>\n" +
                "        <script type=\"text/javascript\">\n" +
                "            window.onload = function() {\n" +
                "                window.location.href = \"ready://\" + document.body.scrollHeight;\n" +
                "            }\n" +
                "\n" +
                "        </script>" +
                "</body>";
        return "<html>" + head + body + "</html>";
    }

    /**
     * Builds a WeChat web-page message whose link is the share page for id and whose title is the
     * brochure title plus a fixed suffix, then sends it through the app-wide API object. isPengyou
     * set to true posts to the timeline; false uses mTargetScene.
     */
    private void shareWebWx(boolean isPengyou) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://web.share-host.example/app/dist/#/brochures_content?id=" + id;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title +"艺术类招生简章";
        msg.description = getResources().getString(R.string.description_wx_share);
        Bitmap thumb = bitmap != null ? bitmap : BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // thumb != bitmap is true only when the launcher-icon fallback was decoded just above, so
        // the downloaded bitmap is never flagged by that argument.
        msg.thumbData = Util.bmpToByteArray(thumb, thumb != bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (isPengyou)
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        else
            req.scene = mTargetScene;
        MyApplication.iWxApi.sendReq(req);
    }

    private String buildTransaction(String type) {
        // Appends the current milliseconds to the type, for example "webpage" followed by the
        // digits, which gives each request its own transaction tag; a null type yields the digits
        // alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Handles taps on the popup's items. The popup is dismissed and the window alpha is restored
     * to full before sharing; ids other than the two share items only close the popup.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(DetailWebActivity.this, 1f);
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
     * Downloads and decodes an image synchronously, so it must run off the UI thread. It returns
     * null when the connection or the read throws an IOException or the stream does not decode.
     * The finally block closes the stream and disconnects in either case.
     */
    public Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e)
        {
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
            if (conn != null)
                conn.disconnect();
        }
        return bitmap;
    }
}
