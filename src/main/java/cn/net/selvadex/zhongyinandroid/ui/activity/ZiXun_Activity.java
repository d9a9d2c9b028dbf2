/*
 * Shows a web page whose address and header title arrive as the Intent extras "url" and "type".
 * onCreate reads the extras, finds the views and sets the title. It then configures the WebView to
 * run JavaScript, keep navigation inside itself and read from cache before the network, and
 * finally loads the address. The back arrow closes the screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;

public class ZiXun_Activity extends cn.net.selvadex.zhongyinandroid.ui.activity.BaseActivity implements View.OnClickListener {
    private ImageView header_back;
    private TextView header_title;
    private TextView header_right;
    private RelativeLayout title;
    private String Name;
    private WebView web_zixun;
    private String url;
    private ProgressDialog show;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zixun);
        // The extras are read before initView because initView puts Name into the header title.
        Intent intent = getIntent();
        Name = intent.getStringExtra("type");
        url = intent.getStringExtra("url");
        initView();

        WebSettings wSet = web_zixun.getSettings();
        wSet.setJavaScriptEnabled(true);
        web_zixun.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 根据传入的参数再去加载新的网页
                return true;    // 表示当前WebView可以处理打开新网页的请求，不用借助系统浏览器
            }
        });
        web_zixun.getSettings().setLoadWithOverviewMode(true);
        web_zixun.getSettings().setJavaScriptEnabled(true); //加载JS解析

        //允许JS自动打开窗口
        web_zixun.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //支持插件（可能无效 ）
        web_zixun.getSettings().setPluginState(WebSettings.PluginState.ON);

        //设置缓存(优先使用缓存，没有缓存时才从网络加载)
        web_zixun.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        web_zixun.loadUrl(url); //注意:URL必须是完整的路径，即必须带有http:// 否则访问不到数据。

        }

    private void initView() {
        web_zixun = (WebView) findViewById(R.id.web_zixun);
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_right = (TextView) findViewById(R.id.header_right);
        title = (RelativeLayout) findViewById(R.id.title);
        header_title.setText(Name);
        // INVISIBLE hides the right header slot but keeps its space in the layout; its click still
        // reaches onClick, which ignores it.
        header_right.setVisibility(View.INVISIBLE);
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow reacts, by finishing the activity.
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }
}
