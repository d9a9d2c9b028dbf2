/*
 * Shows the sound-basics menu screen and sends each tile tap to the next screen. onCreate stores
 * the share address and inflates the layout, then initView finds the header and the four tiles and
 * sets this activity as the one click listener for all of them. onClick sends three tiles to
 * SoundBase_Level_Activity, each with its own module code, and one tile to Musical_Activity.
 * showShare builds a one-key share from the header title and the stored address.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class SoundBase_Activity extends BaseActivity implements View.OnClickListener {

    private ImageView header_back;
    private TextView header_title;
    private TextView header_right;
    private RelativeLayout title;
    private ImageView yuelizhishi,shichang,lianer,yinyuechangshi;
    /**
     * Share address that showShare uses as the title link, the page link and the site link, and
     * appends to the share text.
     */
    private String ShowUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShowUrl="http://share.example/videoshare/yjxl.html";
        setContentView(R.layout.activity_soundbase);
        // The layout must be inflated before initView, since findViewById only finds views after
        // setContentView; earlier lookups would return null and setText would throw.
        initView();
    }

    private void initView() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("音基训练");
        header_right = (TextView) findViewById(R.id.header_right);
        header_right.setText("分享");
        title = (RelativeLayout) findViewById(R.id.title);
        yuelizhishi = (ImageView) findViewById(R.id.yuelizhishi);
        yinyuechangshi= (ImageView) findViewById(R.id.yinyuechangshi);
        shichang = (ImageView) findViewById(R.id.shichang);
        lianer = (ImageView) findViewById(R.id.lianer);


        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        yuelizhishi.setOnClickListener(this);
        yinyuechangshi.setOnClickListener(this);
        shichang.setOnClickListener(this);
        lianer.setOnClickListener(this);

        // With the share label set to GONE it cannot be tapped, even though a listener is
        // registered on it.
        header_right.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // One intent is built up front and reused by the three level-screen cases. The string
        // module extra ("23", "24" or "25") is what SoundBase_Level_Activity reads to choose its
        // title and passes on to the test screen.
        Intent intent1=new Intent(this, SoundBase_Level_Activity.class);
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.yuelizhishi:
                intent1.putExtra("module", "23");
                startActivity(intent1);
                break;
            case R.id.yinyuechangshi:
                startActivity(new Intent(this,Musical_Activity.class));
                break;
            case R.id.lianer:
                intent1.putExtra("module", "24");
                startActivity(intent1);
                break;
            case R.id.shichang:
                intent1.putExtra("module", "25");
                startActivity(intent1);
                break;
            // Any other id, such as the share label's, does nothing here.
            default:
                break;
        }

    }
    private void showShare() {
        // The SDK is initialised with this activity before the share object is built and shown.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
// 分享时Notification的图标和文字
        oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
// title标题
        oks.setTitle(header_title.getText().toString());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(ShowUrl);
// text是分享文本
        oks.setText("我正在使用音乐易考之音基训练\n"+ShowUrl);
        oks.setUrl(ShowUrl);
// comment是我对这条分享的评论
        oks.setComment("");
// site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
// siteUrl是分享此内容的网站地址
        oks.setSiteUrl(ShowUrl);
// 启动分享GUI
        oks.show(this);
    }
}
