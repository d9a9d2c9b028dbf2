/*
 * Shows one image full-screen in a zoomable PhotoView: the view is built in code, stretched to
 * fill the container, and filled by the shared ImageLoader from the "path" extra, or from the
 * "url" extra when no path is given.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

public class ImageActivity extends BaseActivity {
    /**
     * Container looked up by initView; onCreate adds the PhotoView to it, so initView must run
     * first.
     */
    private RelativeLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        initView();
        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        String url = intent.getStringExtra("url");
        String urlList = intent.getStringExtra("urlList");
        PhotoView photoView = new PhotoView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setLayoutParams(layoutParams);
        ll.addView(photoView);
        // A non-null path wins even when url is also set; if both extras are absent, null is what
        // reaches displayImage.
        if (path == null) {
            ImageLoader.getInstance().displayImage(url,photoView, ImageLoaderOptions.fadein_options);
        } else {
            ImageLoader.getInstance().displayImage(path,photoView, ImageLoaderOptions.fadein_options);
        }

    }

    private void initView() {
        ll = (RelativeLayout) findViewById(R.id.ll);
    }
}
