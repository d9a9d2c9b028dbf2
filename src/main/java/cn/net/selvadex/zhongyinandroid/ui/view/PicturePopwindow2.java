package cn.net.selvadex.zhongyinandroid.ui.view;

import android.app.Activity;
import android.view.View;

/**
 * The same three-choice picture picker as PicturePopwindow, under the name the upload screen
 * uses next to PicturePopwindows.
 */
public class PicturePopwindow2 extends PicturePopwindow {

    public PicturePopwindow2(Activity context, View.OnClickListener itemsOnClick) {
        super(context, itemsOnClick);
    }
}
