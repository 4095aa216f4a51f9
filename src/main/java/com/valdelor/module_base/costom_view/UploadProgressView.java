/*
 * A circular ring, stroked in a white colour resource, whose arc length shows upload progress.
 * Both constructors read the dp_3 dimension as the edge inset and the stroke width. onMeasure
 * forces a square, and setProgress changes the arc and schedules a redraw.
 */
package com.valdelor.module_base.costom_view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.valdelor.module_base.R;

/**
 * 上传进度条
 */

public class UploadProgressView extends View {

    private Paint paint;
    /**
     * Sweep angle in degrees, not a percentage. The default 360 draws a full ring and 180 draws
     * half.
     */
    private float progress = 360;
    private final float borderInset;

    public UploadProgressView(Context context) {
        super(context);
        borderInset=  getResources().getDimension(R.dimen.dp_3);
        initPaint(context, R.color.color_ffffff, R.dimen.dp_3);
    }

    public UploadProgressView(@Nullable Context context, AttributeSet attrs) {
        super(context, attrs);
        borderInset=  getResources().getDimension(R.dimen.dp_3);
        initPaint(context, R.color.color_ffffff, R.dimen.dp_3);

    }

    private void initPaint(Context context, int resColor, int width) {

        paint = new Paint();
        paint.setAntiAlias(true);//设置抗锯齿
        paint.setColor(context.getResources().getColor(resColor));//设置画笔的颜色
        paint.setStyle(Paint.Style.STROKE);//设置画笔的风格
        paint.setStrokeWidth(getResources().getDimension(width));//设置画笔的宽度

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starts at -90° (twelve o'clock) and sweeps clockwise by progress. The oval is inset by
        // the stroke width so the stroke stays within the view.
        canvas.drawArc(borderInset, borderInset, getWidth()-borderInset, getHeight()-borderInset, -90, progress, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width=MeasureSpec.getSize(widthMeasureSpec);
        int height=MeasureSpec.getSize(heightMeasureSpec);
        // Both sides take the larger requested size: a 100×150 spec measures as 150×150.
        if(width<=height){
            width=height;
        }
        //宽度和高度都以较大的一边为基准
        setMeasuredDimension(width, width);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate allows progress to be set from a non-UI thread.
        postInvalidate();
    }
}
