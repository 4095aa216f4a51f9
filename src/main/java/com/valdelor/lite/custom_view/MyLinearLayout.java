/*
 * Captures system window insets so that children can apply them as padding themselves, while the
 * parent class is left with only the bottom inset.
 */
package com.valdelor.lite.custom_view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 重写 fitSystemWindows 记录系统窗口的左、上、右缩进，并将其清零后交给父类处理
 * 子View需要缩进时，使用 getInsets 获取缩进并设置 padding
 */
public class MyLinearLayout extends LinearLayout {

    /**
     * Slots 0 to 2 hold left, top and right, and stay zero until the framework first calls
     * fitSystemWindows.
     */
    private int[] insets = new int[4];

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(@Nullable Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final boolean fitSystemWindows(Rect insets) {
        this.insets[0] = insets.left;
        this.insets[1] = insets.top;
        this.insets[2] = insets.right;
        insets.left = insets.right = insets.top = 0;
        return super.fitSystemWindows(insets);
    }

    /**
     * Returns the live array, so callers see later updates.
     */
    public final int[] getInsets() {
        return insets;
    }

}
