/*
 * Shows an HTML string passed in the "detail" Intent extra inside a WebView, under a header whose
 * back icon closes the screen. onCreate binds the views first, then configures the WebView, and
 * only then loads the string as UTF-8 text/html with no base URL.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;

public class YueLi_Detail_Activity_WebView extends BaseActivity implements View.OnClickListener {

    /**
     * These two constants are used both for the default text encoding setting and for
     * loadDataWithBaseURL, so the declared and actual charset always match.
     */
    static final String mimeType = "text/html";
    static final String encoding = "utf-8";
    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private RelativeLayout title;
    private WebView web_yueli;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yueli_detail_webview);

        // initView has to run before the settings block, because web_yueli stays null until
        // findViewById assigns it.
        initView();

        Intent intent = getIntent();
        String detail = intent.getStringExtra("detail");
        String id = intent.getStringExtra("id");

        WebSettings settings = web_yueli.getSettings();
        settings.setUseWideViewPort(true);      //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);   //缩放至屏幕的大小

        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(true);
        settings.setDefaultTextEncodingName(encoding);
        //设置缓存
        settings.setAppCacheEnabled(true);
        // LOAD_DEFAULT reads from cache while entries are still valid under their HTTP headers,
        // and otherwise goes to the network.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //加载主体内容
        web_yueli.loadDataWithBaseURL(null, detail, mimeType, encoding, null);
    }

    private void initView() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_right = (ImageView) findViewById(R.id.header_right);
        title = (RelativeLayout) findViewById(R.id.title);
        web_yueli = (WebView) findViewById(R.id.web_yueli);

        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only header_back is handled, so a click on header_right falls through and does nothing.
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }

}
