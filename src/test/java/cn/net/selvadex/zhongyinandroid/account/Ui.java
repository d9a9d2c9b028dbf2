package cn.net.selvadex.zhongyinandroid.account;

import android.app.Dialog;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;


import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the user sees (last dialog, its message, last toast) and a second device's call to the server. */
public final class Ui {
    private Ui() {
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String message(Dialog d) {
        TextView t = d.findViewById(android.R.id.message);
        return t == null ? "" : t.getText().toString();
    }

    /** Whether a dialog whose message starts so has been shown. */
    public static boolean shown(String message) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> message(d).startsWith(message));
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the last AlertDialog. */
    public static void press(int which) {
        Dialog d = dialog();
        TextView b = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which)
                : ((android.support.v7.app.AlertDialog) d).getButton(which);
        b.performClick();
        AppTestBase.settle();
    }

    /** Types key by key, as a user does (the screens' text watchers look at the field's own text). */
    public static void keys(android.app.Activity activity, int id, String text) {
        android.widget.EditText field = activity.findViewById(id);
        field.setText("");
        for (char c : text.toCharArray()) field.getText().append(c);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The same account logging in on another device; true when the server accepts the phone and password. */
    public static boolean loginElsewhere(String phone, String password) throws Exception {
        return AppTestBase.api("users", "login", null, "phone", phone, "password", password).get("status").getAsInt() == 1;
    }
}
