/*
 * Shows a comment editor with confirm and cancel labels and a text field, and moves focus to the
 * text field half a second after each resume.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;

import java.util.Timer;
import java.util.TimerTask;

public class Edit_Activity extends BaseActivity{

    private TextView sure;
    private TextView cancle;
    private EditText edittext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_conment);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 延时让输入框获取焦点
        Timer timer = new Timer();
        // A new Timer is created on each resume and fires once after 500 ms, making the field
        // focusable in touch mode and requesting focus.
        timer.schedule(new TimerTask() {
            public void run() {
                edittext.setFocusable(true);
                edittext.setFocusableInTouchMode(true);
                edittext.requestFocus();
            }
        }, 500);
    }
    private void initView() {
        sure = (TextView) findViewById(R.id.sure);
        cancle = (TextView) findViewById(R.id.cancle);
        edittext = (EditText) findViewById(R.id.edittext);
    }
    private void submit() {
        // validate
        String edittextString = edittext.getText().toString().trim();
        if (TextUtils.isEmpty(edittextString)) {
            Toast.makeText(this, "edittextString不能为空", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(event.getAction()== KeyEvent.KEYCODE_BACK){

            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
