/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by Maven Central): only the
 * members the app calls.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code of the picker. */
    public static final int CHOOSE_REQUEST = 188;
    /** Result extra holding the picked media, an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
