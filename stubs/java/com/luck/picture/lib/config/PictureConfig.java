/*
 * Stand-in for PictureSelector 2.1.x (com.luck.picture.lib), which no registry serves in this API.
 * Written from this app's calls only.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** The request code the app passes to forResult. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** Intent extra of the result list (ArrayList of LocalMedia). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    /** Intent extra of the PictureSelectionConfig the picker activity runs with. */
    public static final String EXTRA_CONFIG = "picture_selection_config";

    private PictureConfig() {
    }
}
