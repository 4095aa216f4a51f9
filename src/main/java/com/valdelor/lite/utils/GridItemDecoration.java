/*
 * Reserves space between RecyclerView grid cells and paints divider drawables into that space.
 * getItemOffsets sizes each item's insets from the divider sizes, the item's column, and whether
 * it sits in the first or last row. onDraw later paints the column lines and then the row lines
 * over those gaps. Both passes recompute the span count from the layout manager and the item count
 * from the adapter, so they follow changes without extra state. drawEdges, set at construction or
 * through the setter, decides whether the grid's outer border is also reserved and painted.
 */
package com.valdelor.lite.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valdelor.lite.R;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute read once in the constructor to get the default divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable horizontalDivider;
    private Drawable verticalDivider;
    /**
     * Scratch rectangle refilled with each child's decorated bounds, so drawing allocates no Rect
     * per child.
     */
    private Rect tempRect = new Rect();
    private boolean drawEdges = false;

    public GridItemDecoration(Context context) {
        this(context, false);
    }

    /**
     * Both dividers start from the theme's listDivider, and the TypedArray must be recycled once
     * it has been read.
     */
    public GridItemDecoration(Context context, boolean drawEdges) {
        this.drawEdges = drawEdges;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        horizontalDivider = a.getDrawable(0);
        verticalDivider = a.getDrawable(0);
        a.recycle();
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {

        // Drawing is bracketed by save and restore, so the canvas is handed back in the state it
        // arrived in.
        c.save();
        int adapterItemCount = parent.getAdapter().getItemCount();

        int spanCount = spanCountOf(parent);
        // Each row line spans one cell, which is the content width split evenly across columns,
        // starting at the child's decorated left edge.
        final int width = (parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()) / spanCount;
        final int height = horizontalDivider.getIntrinsicHeight();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int adapterPosition = parent.getChildAdapterPosition(child);
            parent.getDecoratedBoundsWithMargins(child, tempRect);
            int left = tempRect.left;
            int right = left + width;
            int top, bottom;
            // Last-row items put their line at the bottom of the decorated bounds, inside them
            // when edges are drawn. Other items center the line on the boundary they share with
            // the row below.
            if (isLastRow(adapterPosition, adapterItemCount, spanCount))
                //最后一行,留出标记底部
            {
                top = tempRect.bottom + (drawEdges ? -height : 0);//如果绘制边缘,就上移高度位置
            } else {
                top = tempRect.bottom - height / 2;//水平分割线居中,移动height/2的位置
            }
            // When edges are off, any item among the last spanCount positions gets a zero-height
            // line, so nothing is painted below it.
            if (adapterPosition >= adapterItemCount - spanCount && !drawEdges)//最后一行并且不绘制边缘,不需要绘制高度
            {
                bottom = top;
            } else {
                bottom = top + height;
            }
            horizontalDivider.setBounds(left, top, right, bottom);
            horizontalDivider.draw(c);

            // With edges on, first-row items also get a line along their top edge.
            if (isFirstRow(adapterPosition, spanCount) && drawEdges)//第一行绘制顶部
            {
                top = tempRect.top;
                bottom = tempRect.top + height;
                horizontalDivider.setBounds(left, top, right, bottom);
                horizontalDivider.draw(c);
            }
        }
        c.restore();
    }


    private void drawVertical(Canvas c, RecyclerView parent) {
        c.save();
        int adapterItemCount = parent.getAdapter().getItemCount();

        int spanCount = spanCountOf(parent);
        final int width = (parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()) / spanCount;
        // This is the thickness of the column lines. The offset below is the total horizontal
        // inset per item, matching getItemOffsets: for example, 9 px and 3 columns give 6 without
        // edges and 12 with them.
        final int height = verticalDivider.getIntrinsicWidth();

        //获取dividerWidth 对应的横向尺寸
        int offset = ((drawEdges ? 1 : -1) + spanCount) * height / spanCount;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutManager lm = parent.getLayoutManager();
            lm.getDecoratedBoundsWithMargins(child, tempRect);
            //第几个
            final int childAdapterPosition = parent.getChildAdapterPosition(child);

            final int top = tempRect.top;
            int bottom = tempRect.bottom;

            // Without edges, line lengths are adjusted near the end of the list. The item at
            // adapterItemCount - spanCount gets half a row divider more. In a partial last row,
            // items past the remainder column lose half; for example, 7 items in 3 columns
            // lengthens position 4 and shortens position 5.
            if (!drawEdges) {
                if (childAdapterPosition + spanCount == adapterItemCount)//最后一行
                {
                    bottom += horizontalDivider.getIntrinsicHeight() / 2;
                } else {
                    final int left = adapterItemCount % spanCount;
                    if (left != 0 && left < childAdapterPosition % spanCount) {
                        if (childAdapterPosition > adapterItemCount - spanCount)
                            //最后一行
                        {
                            bottom -= horizontalDivider.getIntrinsicHeight() / 2;
                        }
                    }
                }
            }
            //第几列
            int column = childAdapterPosition % spanCount;
            int left, right;
            // The line sits in the left gap of the cell. Without edges, column 0 gets a zero-width
            // line, so no border appears at the grid's left.
            if (drawEdges) {
                left = (tempRect.left - (offset - height) * column);
                right = left + height;
            } else {
                left = tempRect.left - (height - (height - offset) * column);
                right = left + (column == 0 ? 0 : height);//不绘制边缘,第一个不绘制
            }
            horizontalDivider.setBounds(left, top, right, bottom);
            horizontalDivider.draw(c);

            // With edges on, the last item of each row, or of the list, also gets a closing line
            // on its right.
            if (drawEdges && isRowEnd(childAdapterPosition, spanCount, adapterItemCount))//每行末尾,绘制边缘
            {
                column++;
                // A wrapped column means a full row, so the line hugs the right padding. Otherwise
                // the line is placed one cell width further on, closing a partial last row.
                if (column % spanCount == 0) {
                    left = parent.getWidth() - parent.getPaddingRight() - height;
                } else {

                    left = (left + width - (offset - height));
                }
                right = left + height;
                horizontalDivider.setBounds(left, top, right, bottom);
                horizontalDivider.draw(c);
            }

        }
        c.restore();
    }

    /**
     * Builds a decoration whose two dividers are both replaced with the app's bg_black drawable,
     * overriding the theme default.
     */
    public static GridItemDecoration create(Context context, boolean drawEdges) {
        GridItemDecoration itemDecoration = new GridItemDecoration(context);
        itemDecoration.setDrawEdges(drawEdges);
        itemDecoration.setHorizontalDivider(ContextCompat.getDrawable(context, R.drawable.bg_black));
        itemDecoration.setVerticalDivider(ContextCompat.getDrawable(context, R.drawable.bg_black));
        return itemDecoration;
    }

    private boolean isFirstRow(int adapterPosition, int spanCount) {
        return adapterPosition < spanCount;
    }

    /**
     * Returns -1 for any layout manager other than GridLayoutManager or
     * StaggeredGridLayoutManager.
     */
    private int spanCountOf(RecyclerView parent) {
        final RecyclerView.LayoutManager lm = parent.getLayoutManager();
        final int spanCount;
        if (lm instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
        } else {
            spanCount = -1;
        }
        return spanCount;
    }

    /**
     * True for the last column or the final item; for example, with 3 columns and 7 items this is
     * positions 2, 5 and 6.
     */
    private boolean isRowEnd(int adapterPosition, int spanCount, int adapterItemCount) {
        return (adapterPosition + 1) % spanCount == 0 || adapterPosition + 1 == adapterItemCount;
    }

    /**
     * With a full last row, the last spanCount positions count; otherwise only the remainder does.
     * For example, 7 items in 3 columns gives only position 6, and 6 items gives positions 3 to 5.
     * Positions at or past the item count return false.
     */
    private boolean isLastRow(int adapterPosition, int adapterItemCount, int spanCount) {
        if (adapterPosition < adapterItemCount) {
            return (adapterItemCount % spanCount == 0 && adapterPosition >= adapterItemCount - spanCount) ||
                    adapterItemCount % spanCount >= adapterItemCount - adapterPosition;
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Having no dividers at all means no insets.
        if (horizontalDivider == null && verticalDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        final int adapterItemCount = parent.getAdapter().getItemCount();
        final int adapterPosition = parent.getChildAdapterPosition(view);
        //返回列数
        final int spanCount = spanCountOf(parent);
        int left, top, right, bottom;
        //当前在第几列,column，0 ~ spanCount-1 之间
        int column = adapterPosition % spanCount;
        final int width = horizontalDivider.getIntrinsicWidth();
        final int height = verticalDivider.getIntrinsicHeight();
        //获取offset 对应的横向尺寸
        int offset = ((drawEdges ? 1 : -1) + spanCount) * width / spanCount;
        // Insets are split so every column reserves the same total offset while adjacent gaps add
        // up to one full divider width. Example with width 9 and 3 columns, no edges: offset 6,
        // and columns 0 to 2 get left/right of 0/6, 3/3 and 6/0, so each inner gap is 9. With
        // edges: offset 12, lefts 9, 6, 3 and rights 3, 6, 9.
        if (drawEdges) {
            //根据当前 第几列，动态计算这个宽度
            left = (column + 1) * width - column * offset;
        } else {
            left = (width - offset) * column;
        }
        //根据当前 第几列，动态计算这个宽度
        right = offset - left;

        //判断是否为第一行,第一行设置顶部偏移值
        if (drawEdges) {
            // With edges, first and last rows get the full height on their outer side, while inner
            // row boundaries take half from each neighbor.
            top = isFirstRow(adapterPosition, spanCount) ? height : height / 2;
            bottom = isLastRow(adapterPosition, adapterItemCount, spanCount) ? height : height / 2;
        } else {
            // Without edges, the outer sides of the first and last rows get no inset.
            top = isFirstRow(adapterPosition, spanCount) ? 0 : height / 2;
            bottom = isLastRow(adapterPosition, adapterItemCount, spanCount) ? 0 : height / 2;
        }
        outRect.set(left, top, right, bottom);
    }

    public void setVerticalDivider(Drawable verticalDivider)//设置垂直分割图
    {
        this.verticalDivider = verticalDivider;
    }

    public void setHorizontalDivider(Drawable horizontalDivider)//设置水平分割图
    {
        this.horizontalDivider = horizontalDivider;
    }

    public void setDrawEdges(boolean drawEdges)//设置是否绘制边缘
    {
        this.drawEdges = drawEdges;
    }

    /**
     * Column lines are painted first, so row lines are drawn over them where they cross.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }

}
