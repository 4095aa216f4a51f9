/*
 * An abstract image view that hands its drawing, measuring, sizing, border settings and image
 * changes to a ShaderHelper supplied by the subclass. The helper is created lazily by
 * getPathHelper, which the constructor reaches first through initHelper. createHelper therefore
 * runs before the subclass constructor body. Every setter forwards to the helper and then
 * invalidates so the change is drawn.
 */
package com.valdelor.module_base.costom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.github.siyamed.shapeimageview.shader.ShaderHelper;

/**
 * 由路径辅助类绘制的图片控件
 */

public abstract class ShaderImageView extends AppCompatImageView {
    private static final boolean USE_SQUARE_DEFAULT = false;
    private Path path;
    private ShaderHelper pathHelper;

    public ShaderImageView(Context context) {
        super(context);
        this.initHelper(context, (AttributeSet) null, 0);
    }

    public ShaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initHelper(context, attrs, 0);
    }

    public ShaderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initHelper(context, attrs, defStyle);
    }

    private void initHelper(Context context, AttributeSet attrs, int defStyle) {
        this.getPathHelper().init(context, attrs, defStyle);
    }

    public float getBorderAlpha() {
        return this.getPathHelper().getBorderAlpha();
    }

    public int getBorderWidth() {
        return this.getPathHelper().getBorderWidth();
    }

    /**
     * The lazy creation lets the superclass constructor obtain a helper from the subclass's
     * createHelper. Later calls reuse the same instance.
     */
    public ShaderHelper getPathHelper() {
        if (this.pathHelper == null) {
            this.pathHelper = this.createHelper();
        }

        return this.pathHelper;
    }

    public abstract ShaderHelper createHelper();

    @Override
    public void onDraw(Canvas canvas) {
        // The helper returns true when it has drawn the shaped image itself. Otherwise ordinary
        // ImageView drawing is used.
        if (!this.getPathHelper().onDraw(canvas)) {
            super.onDraw(canvas);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square mode passes the width spec for both dimensions, so the height follows the width.
        if (this.getPathHelper().isSquare()) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.getPathHelper().onSizeChanged(w, h);
    }

    public void setBorderAlpha(float alpha) {
        this.getPathHelper().setBorderAlpha(alpha);
        this.invalidate();
    }

    public void setBorderColor(int color) {
        this.getPathHelper().setBorderColor(color);
        this.invalidate();
    }

    public void setBorderWidth(int width) {
        this.getPathHelper().setBorderWidth(width);
        this.invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Notified after super stores the image, so getDrawable() returns the new drawable. The
        // same applies to the two overrides below.
        this.getPathHelper().onImageDrawableReset(this.getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.getPathHelper().onImageDrawableReset(this.getDrawable());
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        this.getPathHelper().onImageDrawableReset(this.getDrawable());
    }

    public void setSquare(boolean square) {
        this.getPathHelper().setSquare(square);
        this.invalidate();
    }
}
