/*
 * Stand-in for PictureSelector 2.x's PhotoView (com.luck.picture.lib, not served by Maven
 * Central): an image view that shows the whole picture.
 */
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub only fixes the scale type to FIT_CENTER, whereas the library's PhotoView also
        // zooms on pinch and double tap.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
