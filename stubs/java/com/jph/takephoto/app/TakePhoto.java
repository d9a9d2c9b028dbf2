/*
 * Stand-in for TakePhoto 4.0.x (com.jph.takephoto), which no registry serves.
 * Written from this app's calls only.
 */
package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TakePhotoOptions;

/** Picks images for a TakePhotoActivity; results arrive in its takeSuccess/takeFail/takeCancel. */
public interface TakePhoto {
    /** Compress picked images with config; showCompressDialog shows a progress dialog meanwhile. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    /** Lets the user pick up to limit images. */
    void onPickMultiple(int limit);

    /** Takes a photo with the camera into outPutUri. */
    void onPickFromCapture(Uri outPutUri);
}
