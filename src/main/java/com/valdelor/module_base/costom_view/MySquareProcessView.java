/*
 * A view showing progress as a filled pie wedge that shrinks clockwise as progress grows. The
 * wedge is clipped to a centred square. Size changes compute the square clip and the full-view
 * oval. onDraw clips, keeps the canvas in a field and draws the remaining wedge. Progress comes
 * from the currentPogress attribute or setCurrentPogress, on a 0–100 scale.
 */
package com.valdelor.module_base.costom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valdelor.module_base.R;

public class MySquareProcessView extends View {
    private static final float DEFAULT_PADDING = 25.0F;
    private static final int MAX_PROGRESS = 100;//进度条默认最大为100,即FULL_ARC(360)
    private Context context;

    private int centerX;//圆心横坐标,即回复宽度的一半
    private int centerY;//圆心纵坐标,即回复高度的一半

    private Paint strokePaint;//画描边的画笔
    private Paint progressPaint;//画进度条的画笔
    private int progress;//当前进度

    //属性值
    private int strokeColor = Color.BLACK;
    private float strokeWidth = 0.0f;
    private int progressColor = Color.RED;//画进度条的画笔颜色
    private int textColor = Color.BLUE;//进度文字的颜色
    private float textSize = 10.0f;//文字大小
    private Canvas canvas;
    private Paint textPaint;
    private RectF clipRect;
    private RectF viewRect;
    private int spareColor;

    public MySquareProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * 画未转动过的扇形区域
     */
    private void drawProgress(int progress) {
        // Draws the part not yet covered, from the current progress angle clockwise back to twelve
        // o'clock. At progress 25 the sweep is 90, so the wedge starts at 0° (three o'clock) and
        // sweeps 270°. At progress 0 it starts at 270° and fills the full 360°. At progress 100 it
        // sweeps 0 and nothing is drawn.
        float currentSweepAngce = (progress * 360.0F / MAX_PROGRESS);//当前进度得到的角度
        float currentStartAngce;//当前开始的角度
        if (currentSweepAngce < 90) {
            currentStartAngce = 270 + currentSweepAngce;
        } else {
            currentStartAngce = currentSweepAngce - 90;
        }
        float currentSweepAngle = 360 - currentSweepAngce;//当前画经过的角度
        // useCenter = true closes the arc through the centre, giving a pie wedge. viewRect is the
        // whole view, so a non-square view gives an oval.
        canvas.drawArc(viewRect, currentStartAngce, currentSweepAngle, true, progressPaint);
    }

    /**
     * 初始化画笔
     *
     */
    private void initProgressPaint() {
        //画扇形区域的画笔的属性设置
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        //描边画笔
        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        //扇形进度条那部分的画笔
        initProgressPaint();
        initTextPaint();
    }

    /**
     * 初始化文字的画笔
     */
    private void initTextPaint() {
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(textSize);
    }

    /**
     * 从attribute文件取属性值
     */
    private void initAttributes(AttributeSet attrs) {
        // Missing stroke, progress and text colours fall back to the app's colorPrimary and
        // colorAccent resources. The paints are built only after all attributes are read, so they
        // pick up those values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareProcessView);
        //这边记录进度条进度
        progress = typedArray.getInteger(R.styleable.SquareProcessView_currentPogress, 0);
        strokeColor = typedArray.getColor(R.styleable.SquareProcessView_strokeColor, ContextCompat.getColor(context, R.color.colorPrimary));
        strokeWidth = typedArray.getDimension(R.styleable.SquareProcessView_strokeWith, strokeWidth);
        progressColor = typedArray.getColor(R.styleable.SquareProcessView_progressColor, ContextCompat.getColor(context, R.color.colorAccent));
        textColor = typedArray.getColor(R.styleable.SquareProcessView_textColor, ContextCompat.getColor(context, R.color.colorAccent));
        textSize = typedArray.getDimension(R.styleable.SquareProcessView_textSize, textSize);
        //初始化画笔
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        //只画固定区域
        Path clipPath = new Path();
        // Drawing is limited to the square computed in onSizeChanged, so the wedge's curved rim
        // outside it is cut away.
        clipPath.addRect(clipRect, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // drawProgress draws on this field, so it must be set before that call.
        this.canvas=canvas;
        drawProgress(progress);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        viewRect = new RectF(0, 0, w, h);
        // h*h/2 uses integer division before the square root. For h = 200 the side is sqrt(20000)
        // ≈ 141.4, the largest square inside a circle of diameter h, centred horizontally and
        // vertically.
        double clipSideLenght = Math.sqrt(h*h/2);
        //clip方形范围
        double clipLeft = (w-clipSideLenght)/2;
        double clipTop = (h-clipSideLenght)/2;
        clipRect = new RectF((float) clipLeft, (float) clipTop, (float) (clipLeft+clipSideLenght), (float) (clipTop+clipSideLenght));
    }

    public void setCurrentPogress(int pogress) {
        // The value is stored as given, with no clamping to 0–100, and the view is redrawn.
        this.progress = pogress;
        invalidate();
    }
}
