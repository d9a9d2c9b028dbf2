/*
 * Shows one of two web pages under a title bar with a back button. When the extra "type" is "1" it
 * loads the course outline page for the course id in the extra "name". Any other or missing type
 * loads the rules page for the stored oa_id instead. The stored access token is added to the end
 * of either address.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.AppConstants;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

/**
 * 网页说明: type "1" 课程大纲(name 为课程id), type "2" 分贝规则
 */
public class CourseWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_web);
        findViewById(R.id.tv_back_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_title = (TextView) findViewById(R.id.tv_title_web);
        WebView webView = (WebView) findViewById(R.id.web_content);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps followed links inside this WebView instead of
        // passing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url;
        // The literal is compared against the extra, so a missing "type" goes to the rules page
        // instead of throwing.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            tv_title.setText("课程大纲");
            url = AppConstants.IP + "gywl/webceshi/dagang.html?id=" + getIntent().getStringExtra("name");
        } else {
            tv_title.setText("分贝规则");
            url = AppConstants.IP + "gywl/webceshi/fenbei.html?id=" + SPUserInfoUtils.getOa_id();
        }
        // Both addresses already carry "?id=", so the token is joined with "&".
        webView.loadUrl(url + "&accesstoken=" + SPUserInfoUtils.getToken());
    }
}
