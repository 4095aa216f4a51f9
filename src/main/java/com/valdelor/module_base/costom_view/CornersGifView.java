/*
 * An image view that hides its corners by painting over them. Everything outside a rounded
 * rectangle, or a circle when isRound is set, is filled with a solid mask colour after the image
 * is drawn. An optional stroked border is drawn as well. Corner radii and border come from XML
 * attributes in the constructor. onSizeChanged rebuilds the mask path and border rectangle for the
 * new size. The corner setters rebuild the radii array and redraw.
 */
package com.valdelor.module_base.costom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.valdelor.module_base.R;

import java.lang.reflect.Field;

import app.net.ViewDefaults;

public class CornersGifView extends AppCompatImageView {
    private static final String TAG = "CornersGifView";

    /**
     * 矩形路径
     */
    private Path path;
    /**
     * Fill paint for the mask; its colour is maskColor, set in updatePaint.
     */
    private Paint paint;
    /**
     * 每个圆角的大小（四个圆角都相等的情况）
     */
    private int cornerSize;
    /**
     * 左上角圆角大小
     */
    private int leftTopCorner;
    /**
     * 右上角圆角大小
     */
    private int rightTopCorner;
    /**
     * 右下角圆角大小
     */
    private int rightBottomCorner;
    /**
     * 左下角圆角大小
     */
    private int leftBottomCorner;
    /**
     * 圆角 数组
     */
    private float[] radii;
    /**
     * 遮罩颜色
     */
    private int maskColor;
    /**
     * 是否是画圆，对于宽高相等的时候，可以画成圆形
     */
    private boolean isRound = ViewDefaults.DEFAULT_ROUND;

    /**
     * Created only when borderWidth is non-zero, so it is null otherwise. onDraw guards its use
     * with the same check.
     */
    private Paint borderPaint;
    private final RectF borderRect = new RectF();
    public int borderWidth = 0;
    public int borderColor = Color.BLACK;

    public CornersGifView(@NonNull Context context) {
        this(context, null);
    }

    public CornersGifView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornersGifView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        path = new Path();
        // The inverse fill makes drawing the path paint the area outside the added shape, so the
        // mask covers only the corners beyond the rounded outline.
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        paint = new Paint();
        paint.setAntiAlias(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornersGifView);
        cornerSize = (int) typedArray.getDimension(R.styleable.CornersGifView_allCornerSize, 0);
        leftBottomCorner = (int) typedArray.getDimension(R.styleable.CornersGifView_leftBottomCorner, 0);
        leftTopCorner = (int) typedArray.getDimension(R.styleable.CornersGifView_leftTopCorner, 0);
        rightBottomCorner = (int) typedArray.getDimension(R.styleable.CornersGifView_rightBottomCorner, 0);
        rightTopCorner = (int) typedArray.getDimension(R.styleable.CornersGifView_rightTopCorner, 0);
        borderColor = typedArray.getColor(R.styleable.CornersGifView_isBorderColor, borderColor);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.CornersGifView_isBorderWidth, borderWidth);
        isRound = typedArray.getBoolean(R.styleable.CornersGifView_isRound, ViewDefaults.DEFAULT_ROUND);
        maskColor = typedArray.getColor(R.styleable.CornersGifView_maskColor, Color.WHITE);
        typedArray.recycle();

        // A zero border width skips the border paint entirely, and onDraw then draws no border.
        if (borderWidth != 0) {
            borderPaint = new Paint();
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
        }

        // radii holds x/y radius pairs in Path.addRoundRect order: top-left, top-right,
        // bottom-right, bottom-left. A non-zero allCornerSize overrides all four per-corner
        // attributes.
        if (cornerSize == 0) {
            radii = new float[8];
            radii[0] = radii[1] = leftTopCorner;
            radii[2] = radii[3] = rightTopCorner;
            radii[4] = radii[5] = rightBottomCorner;
            radii[6] = radii[7] = leftBottomCorner;
        } else {
            radii = new float[]{cornerSize, cornerSize, cornerSize, cornerSize, cornerSize, cornerSize, cornerSize, cornerSize};
        }

    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //重新构建矩形path
        // 矩形边框范围
        borderRect.set(borderWidth / 4, borderWidth / 4, w - borderWidth / 4, h - borderWidth / 4);
        // The border rectangle above is inset by borderWidth/4 with integer division (8 → 2 px).
        // The mask path is inset by borderWidth/2 (8 → 4 px).
        updatePaint();
        buildPath(w, h);
    }

    /**
     * 更新画笔
     */
    private void updatePaint() {
        // The mask takes maskColor, which defaults to white when the attribute is absent.
        paint.setAlpha(0xFF);
        paint.setColor(maskColor);

    }


    /**
     * 构建路径
     */
    private void buildPath(int w, int h) {
        // Reset first so a resize or corner change replaces the shape rather than adding a second
        // one to the same path.
        path.reset();
        // The circle is centred in the view with radius w/2, so its size follows the width only: a
        // 200×200 view gives radius 100 at (100, 100).
        if (isRound) {
            path.addCircle(w / 2f, h / 2f, w / 2f, Path.Direction.CCW);
        } else {
            //根据View的长宽和圆角信息生成Path
            path.addRoundRect(new RectF(borderWidth / 2, borderWidth / 2,
                    w - borderWidth / 2, h - borderWidth / 2), radii, Path.Direction.CCW);
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The round border is centred on half of borderRect's right and bottom edges. With w = 200
        // and borderWidth = 8, right is 198, so centre and radius are 99.
        if (borderWidth != 0) { // 边框
            if (isRound)// 画圆形边框
                canvas.drawCircle(borderRect.right / 2, borderRect.bottom / 2,
                        borderRect.right / 2, borderPaint);
            else
            {
                // 画其他多边形边框
                Path borderPath = new Path();
                borderPath.addRoundRect(borderRect, radii, Path.Direction.CW);
                canvas.drawPath(borderPath, borderPaint);
            }
        }
        // The mask is drawn last, so it paints over both the image and any border lying outside
        // the path.
        canvas.save();
        // 遮罩,背景不变色
        canvas.drawPath(path, paint);
        canvas.restore();

    }

    /**
     * Parameter order differs from the radii layout, so each argument is placed into its own
     * corner pair explicitly. The path uses the current width and height, which are 0 before the
     * first layout.
     */
    private void updateCorners(int leftTopCorner, int leftBottomCorner, int rightTopCorner, int rightBottomCorner) {
        radii = new float[8];
        radii[0] = radii[1] = leftTopCorner;
        radii[2] = radii[3] = rightTopCorner;
        radii[4] = radii[5] = rightBottomCorner;
        radii[6] = radii[7] = leftBottomCorner;
        buildPath(getWidth(), getHeight());
        invalidate();
    }

    private int getColorFromBackground(View v) {
        Drawable drawable = v.getBackground();
        if (drawable == null) {
            return 0;
        }
        Class cls = drawable.getClass();
        if (cls == null) {
            return 0;
        }
        try {
            Field colorStateField = cls.getDeclaredField("mColorState");
            colorStateField.setAccessible(true);
            Object mColorStateMem = colorStateField.get(drawable);
            Field useColorField = mColorStateMem.getClass().getDeclaredField("mUseColor");
            useColorField.setAccessible(true);
            int color = (int) useColorField.get(mColorStateMem);
            return color != 0 ? color : 0;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e(TAG, (e.getMessage() == null ? "无错误信息" : e.getMessage()));
        }
        return 0;
    }

    private int findBackgroundColor(ViewParent viewP) {

        if (viewP == null) {
            return 0;
        }

        if (viewP instanceof View) {
            View parent = ((View) viewP);
            int color = getColorFromBackground(parent);
            if (color == 0) {
                return findBackgroundColor(parent.getParent());
            } else {
                return color;
            }
        }
        return 0;
    }

    public int getCornerSize() {
        return cornerSize;
    }

    public int getLeftBottomCorner() {
        return leftBottomCorner;
    }

    public int getLeftTopCorner() {
        return leftTopCorner;
    }

    public int getRightBottomCorner() {
        return rightBottomCorner;
    }

    public int getRightTopCorner() {
        return rightTopCorner;
    }

    /**
     * Only cornerSize and radii change here. A later single-corner setter rebuilds radii from the
     * four per-corner fields, replacing this uniform value.
     */
    public void setCornerSize(int cornerSize) {
        this.cornerSize = cornerSize;
        updateCorners(cornerSize, cornerSize, cornerSize, cornerSize);
    }

    /**
     * Each per-corner setter stores one field, then rebuilds the whole radii array from all four
     * fields.
     */
    public void setLeftBottomCorner(int leftBottomCorner) {
        this.leftBottomCorner = leftBottomCorner;
        updateCorners(leftTopCorner, leftBottomCorner, rightTopCorner, rightBottomCorner);
    }

    public void setLeftTopCorner(int leftTopCorner) {
        this.leftTopCorner = leftTopCorner;
        updateCorners(leftTopCorner, leftBottomCorner, rightTopCorner, rightBottomCorner);
    }

    public void setRightBottomCorner(int rightBottomCorner) {
        this.rightBottomCorner = rightBottomCorner;
        updateCorners(leftTopCorner, leftBottomCorner, rightTopCorner, rightBottomCorner);
    }

    public void setRightTopCorner(int rightTopCorner) {
        this.rightTopCorner = rightTopCorner;
        updateCorners(leftTopCorner, leftBottomCorner, rightTopCorner, rightBottomCorner);
    }
}
