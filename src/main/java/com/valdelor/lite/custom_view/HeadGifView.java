/*
 * An avatar view that inflates the headview layout into itself: a rounded CardView holding a
 * CornersGifView, next to a border layout. The radius, border colour and border width come from
 * the RoundLayout styleable. When the width is non-zero, the border layout takes the colour and
 * the card is padded by that width on all four sides. The gif's corners are then rounded to the
 * card radius.
 */
package com.valdelor.lite.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.valdelor.lite.R;
import com.valdelor.module_base.costom_view.CornersGifView;

public class HeadGifView extends LinearLayout {
    public CornersGifView cornersGifView;
    public CardView cardView;
    public LinearLayout border;
    private int radius;
    public int borderColor;
    public int borderWidth;

    public CornersGifView getCornersGifView() {
        return cornersGifView;
    }

    public HeadGifView(Context context) {
        // This constructor neither reads attributes nor inflates the layout, so every child field
        // stays null.
        super(context);
    }

    public HeadGifView(@Nullable Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public HeadGifView(@Nullable Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public HeadGifView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
    }

    public void initAttrs(Context context, AttributeSet attrs){
        //获取属性值
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);

        // When an attribute is absent, the defaults are a white border, zero width and zero
        // radius.
        borderColor = typedArray.getColor(1, Color.WHITE);
        borderWidth = typedArray.getDimensionPixelSize(2, 0);
        radius=typedArray.getDimensionPixelSize(0, 0);

        typedArray.recycle();

        //找到对应的layout
        View root = LayoutInflater.from(getContext()).inflate(R.layout.headview, this,
                true);

        cardView=root.findViewById(R.id.headriv);
        border=root.findViewById(R.id.border);
        //找到显示头像的控件
        cornersGifView=root.findViewById(R.id.head_cg);

        //设置属性
        cardView.setRadius(radius);
        // With a zero border width, the colour, the padding and the gif corner size are all left
        // unset; only the card radius applies.
        if (borderWidth!=0) {
            border.setBackgroundColor(borderColor);

            cardView.setContentPadding(borderWidth,borderWidth,borderWidth,borderWidth);
            cornersGifView.setCornerSize(radius);
        }
    }


}
