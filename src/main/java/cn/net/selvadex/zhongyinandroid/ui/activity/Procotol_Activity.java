/*
 * Shows a fixed user agreement as inline HTML in a WebView under a title bar whose back button
 * closes the screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * 用户协议与声明
 */
public class Procotol_Activity extends Activity {

    /**
     * Self-contained HTML with no external resources. It is loaded with a null base URL and utf-8
     * encoding so the Chinese text renders as written.
     */
    private static final String PROTOCOL = "<h3>用户协议与声明</h3>"
            + "<p>1. 注册即表示您同意遵守本协议及相关法律法规。</p>"
            + "<p>2. 您应妥善保管账号和密码,因保管不善造成的损失由您自行承担。</p>"
            + "<p>3. 您发布的内容不得侵犯他人权益,平台有权删除违规内容。</p>"
            + "<p>4. 平台会保护您的个人信息,未经您的同意不会向第三方提供。</p>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_web);
        ((TextView) findViewById(R.id.tv_title_web)).setText("用户协议");
        findViewById(R.id.tv_back_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((WebView) findViewById(R.id.web_content)).loadDataWithBaseURL(null, PROTOCOL, "text/html", "utf-8", null);
    }
}
