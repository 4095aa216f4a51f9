/*
 * Button with a fixed look: after the superclass constructor runs, applyStyle sets a selector
 * drawable background, centered text and white 16sp text.
 */
package com.example.login.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;

import com.example.login.R;

/**
 * Button whose style is set at construction, so attributes for background, text color and size are
 * overwritten.
 */
public class GeneralBotton extends Button {
    /**
     * Kept from the constructor; applyStyle takes the context as a parameter instead of reading
     * this field.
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

    public GeneralBotton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        applyStyle(context);
    }

    /**
     * 统一设置按钮样式，构造时调用
     */
    private void applyStyle(Context context) {

        setBackground(context.getResources().getDrawable(R.drawable.selector_33248cff_248cff));//设置背景
        setGravity(Gravity.CENTER);
        setTextColor(context.getResources().getColor(R.color.color_ffffff));//文字颜色
        // Size is in scaled pixels, so it follows the user's font scale setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);//文字大小

    }
}
