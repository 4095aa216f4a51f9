/*
 * An image view with an on/off state that shows one of two drawables: the open drawable while
 * checked, and the off drawable otherwise. The state and both drawables can come from the
 * CheckedImageView styleable attributes. setOpen changes the state and reapplies the matching
 * drawable.
 */
package com.valdelor.lite.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.valdelor.lite.R;

public class CheckedImageView extends AppCompatImageView {

    private boolean checked = false;
    private Drawable openDrawable = null, offDrawable = null;

    public CheckedImageView(Context context) {
        super(context);
        updateDrawable();
    }

    public CheckedImageView(@Nullable Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CheckedImageView);
        // Indexes 0, 1 and 2 are read as the checked flag, the open drawable and the off drawable.
        checked = ta.getBoolean(0, false);
        openDrawable = ta.getDrawable(1);
        offDrawable = ta.getDrawable(2);
        ta.recycle();
        updateDrawable();
    }

    private void updateDrawable() {
        // A null drawable for the current state leaves whatever image is already shown.
        if (checked) {
            if (openDrawable != null)
                setImageDrawable(openDrawable);
        } else {
            if (offDrawable != null)
                setImageDrawable(offDrawable);
        }
    }

    public Drawable getOffD() {
        return offDrawable;
    }

    public Drawable getOpenD() {
        return openDrawable;
    }

    public boolean isOpen() {
        return checked;
    }

    public void setOffD(Drawable offDrawable) {
        // A drawable passed to this setter, or to setOpenD, appears only when setOpen is next
        // called.
        this.offDrawable = offDrawable;
    }

    public void setOpen(boolean isOpen) {
        this.checked = isOpen;
        updateDrawable();
    }

    public void setOpenD(Drawable openDrawable) {
        this.openDrawable = openDrawable;
    }
}
