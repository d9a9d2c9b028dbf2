package cn.net.selvadex.zhongyinandroid.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds what a user reads on screen: the first TextView showing a text, searched through a view tree. */
public final class Views {
    private Views() { }

    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = withText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
