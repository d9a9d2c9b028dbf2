/*
 * Stand-in for PictureSelector 2.1.x (com.luck.picture.lib), which no registry serves in this API.
 * Written from this app's calls only.
 */
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The options of one picker run, handed to the picker activity. The picker uses the media kind,
 * selection mode and limits, gif/video-length filters, preselection, compression and theme; crop,
 * preview, sound, zoom, grid and camera-output options are kept as given (this stand-in has no
 * crop, preview screen or camera).
 */
public class PictureSelectionConfig implements Serializable {
    public int mimeType;
    public boolean camera;
    public int themeStyleId;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int imageSpanCount = 4;
    public int selectionMode = PictureConfig.MULTIPLE;
    public boolean enablePreview;
    public boolean enPreviewVideo;
    public boolean enablePreviewAudio;
    public boolean isCamera;
    public boolean zoomAnim;
    public String suffixType;
    public boolean enableCrop;
    public boolean isCompress;
    public boolean synOrAsy;
    public int overrideWidth;
    public int overrideHeight;
    public int aspectRatioX;
    public int aspectRatioY;
    public boolean hideBottomControls;
    public boolean isGif;
    public boolean freeStyleCropEnabled;
    public boolean circleDimmedLayer;
    public boolean showCropFrame;
    public boolean showCropGrid;
    public boolean openClickSound;
    public ArrayList<LocalMedia> selectionMedias = new ArrayList<>();
    /** In KB: images at most this big are handed back uncompressed. */
    public int minimumCompressSize;
    public int videoQuality;
    public int videoMaxSecond;
    public int videoMinSecond;
    public int recordVideoSecond;
}
