/*
 * Stand-in for PictureSelector 2.1.x (com.luck.picture.lib), which no registry serves in this API.
 * Written from this app's calls only.
 */
package com.luck.picture.lib.config;

/** Media kinds the picker lists. */
public final class PictureMimeType {
    private static final int ALL = 0;
    private static final int IMAGE = 1;
    private static final int VIDEO = 2;
    private static final int AUDIO = 3;

    private PictureMimeType() {
    }

    public static int ofAll() {
        return ALL;
    }

    public static int ofImage() {
        return IMAGE;
    }

    public static int ofVideo() {
        return VIDEO;
    }

    /** The kind (ofImage/ofVideo, 3 for audio) of a mime type such as "image/jpeg". */
    public static int pictureToVideo(String pictureType) {
        if (pictureType == null) {
            return IMAGE;
        }
        if (pictureType.startsWith("video")) {
            return VIDEO;
        }
        if (pictureType.startsWith("audio")) {
            return AUDIO;
        }
        return IMAGE;
    }

    /** Whether a mime type belongs to the given kind (ofAll: images and videos). */
    public static boolean matches(int mimeKind, String mimeType) {
        if (mimeType == null) {
            return false;
        }
        int kind = pictureToVideo(mimeType);
        return mimeKind == ALL ? kind != AUDIO : kind == mimeKind;
    }
}
