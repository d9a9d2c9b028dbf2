/*
 * Shows a comment input dialog anchored to the bottom of the screen and hands the typed text to
 * the rest of the app as an EventBus event. The type string given to the public constructor picks
 * the event class: four fixed values map to DetailPinglunEvent, WenzhangpinglunEvent, WenDaEvent
 * and SheQuEvent. onCreate inflates the layout, binds the views, then wires the listeners. Sending
 * through the keyboard action or the send button rejects empty text with a toast; otherwise it
 * posts the event and dismisses the dialog.
 */
package cn.net.selvadex.zhongyinandroid.ui.widget.edit;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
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
import cn.net.selvadex.zhongyinandroid.event.DetailPinglunEvent;
import cn.net.selvadex.zhongyinandroid.event.SheQuEvent;
import cn.net.selvadex.zhongyinandroid.event.WenDaEvent;
import cn.net.selvadex.zhongyinandroid.event.WenzhangpinglunEvent;

import org.greenrobot.eventbus.EventBus;

public class CommentPinglunDialog extends AlertDialog {

    /**
     * Its back-key callback dismisses the dialog.
     */
    private BackEditText editText;
    private TextView tv_calcle,tv_title,tv_send;
    /**
     * Compared with equals in both send paths to choose which event to post.
     */
    private String mType;
    private String mTo_ID;
    private String mId;
    private String mPosition;
    private String mText;

    /**
     * Delegates to the theme constructor, then stores the type, which is read only later, inside
     * the send listeners.
     */
    public CommentPinglunDialog(@NonNull Context context, String type) {
        this(context, R.style.CustomDialog);
        mType=type;
    }

    /**
     * Sets only the theme; mType is assigned only by the public constructor.
     */
    protected CommentPinglunDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after init calls setContentView, so the lookups must wait until
        // onCreate.
        init(getContext());
    }

    private void init(Context context) {
        setCancelable(true);
        // 点击外部可取消
        setCanceledOnTouchOutside(true);

        // Inflated with a null parent; the size and position are set on the window below instead.
        View view = View.inflate(context, R.layout.dialog_pinglun_comment, null);
        setContentView(view);

        // initView must run before initListener, which uses the fields it fills.
        initView(view);
        initListener();

        // 获得window窗口的属性
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 设置窗口宽度为充满全屏
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // 获得窗口对象
        Window dialog_window = getWindow();
        // 设置窗口位置
        dialog_window.setGravity(Gravity.BOTTOM);
        // 设置窗口属性
        dialog_window.setAttributes(params);

    }

    private void initListener() {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Acts only when focus is gained; losing focus changes nothing.
                if (hasFocus) {
                    /**
                     * 清除掉FLAG_ALT_FOCUSABLE_IM，保证弹出键盘时，界面整体上移
                     */
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    /**
                     * editText获得焦点就弹出软键盘
                     */
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        //按返回键时关闭弹窗
       editText.setCallBack(new BackEditText.PressBackCallBack() {
            @Override
            public void callBack() {
                dismiss();
            }
        });

        /**
         * 监听软键盘上的发送按键
         */
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // IME_ACTION_UNSPECIFIED has the same value 0 as IME_NULL, which is also reported
                // for an Enter key press, so that press sends too.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        Toast.makeText(getContext(), "评论点什么吧", Toast.LENGTH_SHORT).show();
                        // Marking the action handled keeps the dialog open so the user can type.
                        handled = true;
                    } else {
                        // Matching is exact; a type outside the four values posts nothing, but the
                        // dialog still dismisses.
                        if(mType.equals("作业")){
                            EventBus.getDefault().post(new DetailPinglunEvent(editText.getText().toString()));
                        }else if(mType.equals("文章")){
                            EventBus.getDefault().post(new WenzhangpinglunEvent(editText.getText().toString()));
                        }else if(mType.equals("问答")){
                            EventBus.getDefault().post(new WenDaEvent(editText.getText().toString()));
                        }else if(mType.equals("社区")){
                            EventBus.getDefault().post(new SheQuEvent(editText.getText().toString()));
                        }

                        dismiss();
                        handled = true;
                    }
                }
                // Returning false for other action ids leaves them to the default handling.
                return handled;
            }
        });

        // Closes the dialog without posting anything.
        tv_calcle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the keyboard path, the send button rejects an empty comment.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    Toast.makeText(getContext(), "评论点什么吧", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uses the same type-to-event mapping as the keyboard path, so any new type has to
                // be added in both places.
                if(mType.equals("作业")){
                    EventBus.getDefault().post(new DetailPinglunEvent(editText.getText().toString()));
                }else if(mType.equals("文章")){
                    EventBus.getDefault().post(new WenzhangpinglunEvent(editText.getText().toString()));
                }else if(mType.equals("问答")){
                    EventBus.getDefault().post(new WenDaEvent(editText.getText().toString()));
                }else if(mType.equals("社区")){
                    EventBus.getDefault().post(new SheQuEvent(editText.getText().toString()));
                }
                // Dismisses after posting, so one tap sends the text once.
                dismiss();
            }
        });
    }

    private void initView(View view) {
        editText =view.findViewById(R.id.edit_text);
        tv_calcle = view.findViewById(R.id.tv_calcle);
        tv_send = view.findViewById(R.id.tv_send);

    }
}
