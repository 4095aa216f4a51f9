/*
 * A Button that every constructor styles the same way: the selector_33248cff_248cff background,
 * centred gravity, color_ffffff text and a 16sp text size. Styling runs after the super
 * constructor, so these values override any set in XML for the same properties.
 */
package com.valdelor.lite.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;

import com.valdelor.lite.R;

@SuppressLint("AppCompatCustomView")
public class GeneralBotton extends Button {
    /**
     * Holds the constructing context; it is public and is also the context passed to applyStyle.
     */
    public Context context;

    public GeneralBotton(Context context) {
        super(context);
        this.context = context;
        applyStyle(context);
    }

    public GeneralBotton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyStyle(context);
    }

    public GeneralBotton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyStyle(context);
    }
    private void applyStyle(Context context) {
        setBackground(context.getResources().getDrawable(R.drawable.selector_33248cff_248cff));
        setGravity(Gravity.CENTER);
        setTextColor(context.getResources().getColor(R.color.color_ffffff));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }
}
