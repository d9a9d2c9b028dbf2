/*
 * Stand-in for the Banner library 1.4.x (com.youth.banner), which no registry serves.
 * Written from this app's calls only.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loader for plain ImageView pages; subclasses only load the image. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
