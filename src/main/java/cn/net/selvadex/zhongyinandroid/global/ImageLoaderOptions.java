package cn.net.selvadex.zhongyinandroid.global;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Shared display options for universal-image-loader: list images fade in, head images are drawn
 * round; both are cached in memory and on disk.
 */
public class ImageLoaderOptions {

    public static DisplayImageOptions fadein_options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .displayer(new FadeInBitmapDisplayer(500))
            .build();

    public static DisplayImageOptions heard_image = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .displayer(new CircleBitmapDisplayer())
            .build();
}
