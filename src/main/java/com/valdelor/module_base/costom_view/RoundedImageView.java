/*
 * A ShaderImageView whose helper is a RoundedShader, adding get and set access to its corner
 * radius.
 */
package com.valdelor.module_base.costom_view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.siyamed.shapeimageview.shader.RoundedShader;
import com.github.siyamed.shapeimageview.shader.ShaderHelper;

/**
 * 圆角控件
 */

public class RoundedImageView extends ShaderImageView {
    /**
     * Assigned by createHelper during the superclass constructor. It has no initializer, so that
     * assignment survives this class's own field initialisation.
     */
    private RoundedShader roundHelper;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns 0 only when no helper exists yet.
     */
    public final int getRadius() {
        if (this.roundHelper != null) {
            return this.roundHelper.getRadius();
        } else {
            return 0;
        }
    }

    @Override
    public ShaderHelper createHelper() {
        this.roundHelper = new RoundedShader();
        return this.roundHelper;
    }

    /**
     * Has no effect while the helper is null; otherwise updates the radius and redraws.
     */
    public final void setRadius(int radius) {
        if (this.roundHelper != null) {
            this.roundHelper.setRadius(radius);
            this.invalidate();
        }

    }
}
