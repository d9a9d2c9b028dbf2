package cn.net.selvadex.zhongyinandroid.mycourse;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

/** Steps the My Course tests share: answering the option pickers as a user does. */
final class Steps {
    private Steps() {
    }

    /** Turns the wheel of the open picker to {@code index} and taps 确定. */
    static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        AppTestBase.find(root, NumberPicker.class, null).setValue(index);
        AppTestBase.find(root, TextView.class, "确定").performClick();
        AppTestBase.settle();
    }

    /** The shown text view of the window of {@code a} whose text is {@code text}, or null. */
    static TextView shown(android.app.Activity a, String text) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        TextView t = AppTestBase.find(root, TextView.class, text);
        return t != null && t.isShown() ? t : null;
    }

    /** Posts {@code m=oa&a=a} as another client of the server would (a teacher's app), returning the answer. */
    static String post(String a, String token, String... kv) throws Exception {
        String[] ma = a.split("/");
        return AppTestBase.api(ma[0], ma[1], token, kv).toString();
    }

    /** The access token of a registered account, logged in from another device. */
    static String token(String phone, String pwd) throws Exception {
        String json = post("users/login", "", "phone", phone, "password", pwd);
        return new org.json.JSONObject(json).getJSONObject("data").getString("accesstoken");
    }
}
