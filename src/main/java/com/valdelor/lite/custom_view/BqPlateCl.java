/*
 * A LinearLayout that keeps a height passed to setHeight in a private field. Its constructors and
 * setVisibility only forward to LinearLayout.
 */
package com.valdelor.lite.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BqPlateCl extends LinearLayout {
    private int height;
    public BqPlateCl(Context context) {
        super(context);
    }

    public BqPlateCl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BqPlateCl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置高度
     */
    public void setHeight(int kh){
        height = kh;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
