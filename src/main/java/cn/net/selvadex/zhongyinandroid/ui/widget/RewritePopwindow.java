package cn.net.selvadex.zhongyinandroid.ui.widget;

import android.app.Activity;
import android.view.View;

/**
 * The share popup (WeChat friends / moments) under the name the app's own screens use; it is
 * com.dravolin.livedemo.common.widget.RewritePopwindow.
 */
public class RewritePopwindow extends com.dravolin.livedemo.common.widget.RewritePopwindow {

    public RewritePopwindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context, itemsOnClick);
    }
}
