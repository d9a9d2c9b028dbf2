/*
 * Shows the join-VIP screen with a fixed title and handles taps through one shared listener.
 * initView looks up the views and registers the activity as their click listener, and onClick
 * branches on the tapped view's id. textView1 to textView3 act as a single-choice group marked by
 * a red frame, while textView4 clears the mark from all three.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;

public class Join_VIP_Activity extends BaseActivity implements View.OnClickListener {


    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private RelativeLayout title, protocol;
    private TextView vip_kecheng, vip_dashi, vip_vip, vip_shenfen;
    private TextView textView1, textView2, textView3, textView4;
    private Button vip_pay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_vip);
        initView();
    }

    /**
     * Must run after setContentView, since each findViewById searches the activity_join_vip
     * layout; a missing id leaves a null field and the setOnClickListener call on it throws.
     */
    private void initView() {

        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("加入VIP");
        header_right = (ImageView) findViewById(R.id.header_right);
        title = (RelativeLayout) findViewById(R.id.title);
        protocol = (RelativeLayout) findViewById(R.id.protocol);
        vip_kecheng = (TextView) findViewById(R.id.vip_kecheng);
        vip_dashi = (TextView) findViewById(R.id.vip_dashi);
        vip_vip = (TextView) findViewById(R.id.vip_vip);
        vip_shenfen = (TextView) findViewById(R.id.vip_shenfen);
        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        textView3 = (TextView) findViewById(R.id.textView3);
        textView4 = (TextView) findViewById(R.id.textView4);
        vip_pay = (Button) findViewById(R.id.vip_pay);

        // Twelve views share this listener; only header_back and textView1 to textView4 have cases
        // in onClick, so taps on the rest run no branch.
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        protocol.setOnClickListener(this);
        vip_kecheng.setOnClickListener(this);
        vip_dashi.setOnClickListener(this);
        vip_vip.setOnClickListener(this);
        vip_shenfen.setOnClickListener(this);
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        textView4.setOnClickListener(this);
        vip_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_back://返回
                finish();
                break;
            case R.id.textView1://全部课程相关
                // Each option case paints the tapped view red and the other two black, so at most
                // one of the three shows red; e.g. tapping textView2 after textView1 turns 1 black
                // and 2 red.
                textView1.setBackgroundResource(R.drawable.zy02_vip_frame_red);
                textView2.setBackgroundResource(R.drawable.zy02_vip_frame_black);
                textView3.setBackgroundResource(R.drawable.zy02_vip_frame_black);
                break;
            case R.id.textView2://全期聘请大师相关
                textView2.setBackgroundResource(R.drawable.zy02_vip_frame_red);
                textView1.setBackgroundResource(R.drawable.zy02_vip_frame_black);
                textView3.setBackgroundResource(R.drawable.zy02_vip_frame_black);
                break;
            case R.id.textView3://全套自媒体相关
                textView3.setBackgroundResource(R.drawable.zy02_vip_frame_red);
                textView1.setBackgroundResource(R.drawable.zy02_vip_frame_black);
                textView2.setBackgroundResource(R.drawable.zy02_vip_frame_black);
                break;
            case R.id.textView4://以上都没选
                // textView4 keeps its own background and only resets the three options to black,
                // leaving none marked.
                textView1.setBackgroundResource(R.drawable.zy02_vip_frame_black);
                textView2.setBackgroundResource(R.drawable.zy02_vip_frame_black);
                textView3.setBackgroundResource(R.drawable.zy02_vip_frame_black);
                break;
        }
    }
}
