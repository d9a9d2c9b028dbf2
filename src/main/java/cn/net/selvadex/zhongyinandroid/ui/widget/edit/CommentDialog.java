/*
 * Opens a reply box at the bottom of the screen for one comment and turns a non-empty reply into a
 * PingLunEvent. onCreate inflates the layout, sets the hint from the comment text, wires the
 * listeners and then stretches the window across the bottom. The send button, the keyboard's send
 * action and Enter all go through send. The cancel button and the back key close the dialog.
 */
package cn.net.selvadex.zhongyinandroid.ui.widget.edit;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.event.PingLunEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom-anchored reply box for a comment. The comment being answered is shown as the hint; the
 * reply is posted over EventBus as a PingLunEvent with the row position, the comment id and the
 * uid it answers.
 */
public class CommentDialog extends AlertDialog {

    private BackEditText editText;
    private String mText;
    /**
     * Position, id and to_uid are held as given and only passed on in the event.
     */
    private String mPosition;
    private String mId;
    private String mTo_uid;

    public CommentDialog(@NonNull Context context, String text, String position, String id, String to_uid) {
        super(context, R.style.CustomDialog);
        mText = text;
        mPosition = position;
        mId = id;
        mTo_uid = to_uid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = View.inflate(getContext(), R.layout.dialog_pinglun_comment, null);
        // The layout is set first so the views looked up below exist.
        setContentView(view);
        editText = view.findViewById(R.id.edit_text);
        editText.setHint("回复：" + mText);
        initListener(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        Window dialog_window = getWindow();
        dialog_window.setGravity(Gravity.BOTTOM);
        dialog_window.setAttributes(params);
    }

    private void initListener(View view) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 清除FLAG_ALT_FOCUSABLE_IM，弹出键盘时界面整体上移
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    // Asks for the keyboard to show as soon as the field has focus.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        editText.setCallBack(new BackEditText.PressBackCallBack() {
            @Override
            public void callBack() {
                // Back with the keyboard open closes the whole dialog, not just the keyboard.
                dismiss();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter from a hardware key arrives with id 0, the value of
                // IME_ACTION_UNSPECIFIED, so it sends too. Returning true keeps the field from
                // handling the action further.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    send();
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.tv_calcle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String reply = editText.getText().toString();
        // Only an empty field is refused; text made only of spaces counts as a reply. After the
        // toast the dialog stays open so the user can type.
        if (TextUtils.isEmpty(reply)) {
            Toast.makeText(getContext(), "评论点什么吧", Toast.LENGTH_SHORT).show();
            return;
        }
        // Subscribers receive the reply with the stored position, id and uid; the dialog closes
        // only after the event is posted.
        EventBus.getDefault().post(new PingLunEvent(reply, mPosition, mId, mTo_uid, ""));
        dismiss();
    }
}
