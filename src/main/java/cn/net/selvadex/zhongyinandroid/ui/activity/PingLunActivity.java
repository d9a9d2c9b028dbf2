/*
 * Lets the user type a comment and post it for the item whose ids arrive in the launching intent.
 * onCreate looks up the views first, then reads the from_id and cid extras, sets up the title bar,
 * hooks the back button and finally the editor listener, since each later step uses views or ids
 * set by an earlier one. Pressing send on the keyboard posts the text, and the screen closes once
 * the server answers.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PingLunActivity extends Activity implements View.OnClickListener {
    private RelativeLayout rl_title;
    private TextView tv_center;
    private EditText et_title;
    private ImageView iv_back, iv_share;
    /**
     * Both come from intent extras and are sent unchanged; the cid extra is posted under the name
     * mediabase_id.
     */
    private String from_id, mediabase_id;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinglun);

        initLayoutId();
        getData();
        initTitle();
        setListener();
        initView();
    }

    private void initLayoutId() {
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_center = (TextView) findViewById(R.id.tv_center_title);
        et_title = (EditText) findViewById(R.id.et_title);
        iv_back = (ImageView) findViewById(R.id.iv_back_title);
        iv_share = (ImageView) findViewById(R.id.iv_share);
    }

    private void getData() {
        Intent intent = getIntent();
        from_id = intent.getStringExtra("from_id");
        mediabase_id = intent.getStringExtra("cid");
    }

    private void initTitle() {
        // The whole rl_title block is hidden, while the centre title view is shown with "评论".
        rl_title.setVisibility(View.GONE);
        tv_center.setText("评论");
        tv_center.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.GONE);
    }

    private void initView() {
        et_title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean b = false;
                // IME_NULL is the action id reported for the Enter key, so both Enter and the
                // keyboard's send action submit the comment.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL) {
                    if (TextUtils.isEmpty(et_title.getText().toString())) {
                        Toast.makeText(PingLunActivity.this, "评论点什么吧", Toast.LENGTH_SHORT).show();
                        // Returning true in both branches consumes the action, so an empty send
                        // only shows the toast.
                        b = true;
                    } else {
                        requestData(et_title.getText().toString());
                        b = true;
                    }
                }
                return b;
            }
        });
    }

    private void setListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back_title) {
            finish();
        }
    }

    /**
     * Posts the comment with to_id empty and type and t_id fixed at "0"; the token comes from the
     * stored user info.
     */
    private void requestData(String title) {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=theme&a=add")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("from_id", from_id)
                .addParams("to_id", "")
                .addParams("text", title)
                .addParams("mediabase_id", mediabase_id)
                .addParams("type", "0")
                .addParams("t_id", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The activity stays open with the typed text still in place, so the user
                        // can send again.
                        Toast.makeText(getApplicationContext(), "评论失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any answer from the server closes the screen; the response body is not
                        // checked.
                        finish();
                    }
                });
    }
}
