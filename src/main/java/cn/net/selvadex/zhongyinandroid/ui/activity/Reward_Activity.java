/*
 * Shows the invite-reward screen: a titled header, an invite code in red, and four share buttons.
 * Clicking back finishes the activity. Each share button only shows a toast with its own label.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;

/**
 * 邀请奖励
 */

public class Reward_Activity extends BaseActivity implements View.OnClickListener {
    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private TextView code;
    private Button qq;
    private Button winxin;
    private Button pengyouquan;
    private Button weibo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        initView();
    }

    /**
     * Looks up the header, code view and buttons, and registers this activity as the click
     * listener for back, the right icon and the four share buttons.
     */
    private void initView() {
//        获取标题
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("邀请奖励");
        header_right = (ImageView) findViewById(R.id.header_right);
//        获取邀请码
        code = (TextView) findViewById(R.id.code);
        // The code shown is the fixed string set here, not a value read from elsewhere.
        code.setText("EREDF");
        code.setTextColor(Color.RED);
//        获取分享按钮
        qq = (Button) findViewById(R.id.qq);
        winxin = (Button) findViewById(R.id.weixin);
        pengyouquan = (Button) findViewById(R.id.pengyouquan);
        weibo = (Button) findViewById(R.id.weibo);
        header_back.setOnClickListener(this);
        // The right icon has a listener but no case in onClick, so its clicks have no effect.
        header_right.setOnClickListener(this);
        qq.setOnClickListener(this);
        winxin.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        weibo.setOnClickListener(this);
    }

    /**
     * Each case matches one registered view by id; any id without a case falls through the switch
     * and nothing happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
//            点击返回
            case R.id.header_back:
                this.finish();
                break;
//            qq分享点击
            case R.id.qq:
                MyToast.show(this,"qq");
                break;
//          微信分享点击
            case R.id.weixin:
                MyToast.show(this,"weixin");
                break;
//            朋友圈分享点击
            case  R.id.pengyouquan:
                MyToast.show(this,"pengyouquan");
                break;
//            微博分享点击
            case R.id.weibo:
                MyToast.show(this,"weibo");
                break;
        }
    }
}
