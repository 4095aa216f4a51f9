/*
 * An image span that stands in for a mention's hidden text; each subclass says what a click does.
 */
package app.net;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

/** Shows an @-mention ("@uid|name ") in the input as one image of "@name"; source is the hidden text. */
public abstract class MentionSpan extends ImageSpan {
    private final String source;

    public MentionSpan(Drawable drawable, CharSequence source) {
        // ALIGN_BOTTOM puts the image's bottom on the bottom of the text line.
        super(drawable, ImageSpan.ALIGN_BOTTOM);
        // Copied to a String, so later edits to the passed text do not change the source.
        this.source = source.toString();
    }

    public String getSource() {
        return source;
    }

    public abstract void onClick(View widget);
}
