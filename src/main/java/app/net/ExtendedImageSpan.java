/*
 * An ImageSpan that also implements SpanMarker, so these spans can be recognised by that interface
 * while they draw exactly as a plain ImageSpan. Each constructor passes its arguments unchanged to
 * the matching ImageSpan constructor. Where verticalAlignment is left out, ImageSpan uses its
 * default, ALIGN_BOTTOM.
 */
package app.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 带 SpanMarker 标记的图像 Span
 */

public class ExtendedImageSpan extends ImageSpan implements SpanMarker {

    public ExtendedImageSpan(@NonNull Context context, @NonNull Bitmap b) {
        super(context, b);
    }

    public ExtendedImageSpan(@NonNull Context context, @NonNull Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public ExtendedImageSpan(@NonNull Drawable d) {
        super(d);
    }

    public ExtendedImageSpan(@NonNull Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    /**
     * source is kept by ImageSpan and returned from its getSource method.
     */
    public ExtendedImageSpan(@NonNull Drawable d, @NonNull String source) {
        super(d, source);
    }

    public ExtendedImageSpan(@NonNull Drawable d, @NonNull String source, int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    /**
     * With the Uri and resource-id forms, ImageSpan loads the image in getDrawable rather than in
     * the constructor.
     */
    public ExtendedImageSpan(@NonNull Context context, @NonNull Uri uri) {
        super(context, uri);
    }

    public ExtendedImageSpan(@NonNull Context context, @NonNull Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public ExtendedImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    public ExtendedImageSpan(@NonNull Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }
}
