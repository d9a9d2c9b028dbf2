/*
 * Lets a screen react to the back key pressed while this field has the keyboard open.
 */
package cn.net.selvadex.zhongyinandroid.ui.widget.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * EditText that reports the back key, which the keyboard would otherwise take for itself, to its
 * PressBackCallBack.
 */
public class BackEditText extends EditText {
    private PressBackCallBack mCallBack;

    public interface PressBackCallBack {
        void callBack();
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(PressBackCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme runs before the keyboard sees the key. Acting only on the release gives one
        // callback per press, and passing the key on still lets the keyboard close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mCallBack != null) {
            mCallBack.callBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
