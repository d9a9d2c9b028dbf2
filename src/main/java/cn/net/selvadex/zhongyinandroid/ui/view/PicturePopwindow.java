package cn.net.selvadex.zhongyinandroid.ui.view;

import android.app.Activity;
import android.view.View;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.view.easytagdragview.PicturePopwindows;

/**
 * The picture picker popup with all three choices: album (tv_file), camera and video.
 * PicturePopwindows hides the album row; this one shows it again.
 */
public class PicturePopwindow extends PicturePopwindows {

    public PicturePopwindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context, itemsOnClick);
        getContentView().findViewById(R.id.tv_file).setVisibility(View.VISIBLE);
        getContentView().findViewById(R.id.view1).setVisibility(View.VISIBLE);
    }
}
