/*
 * Builds and drives a stack of drawables for one image: background, placeholder, actual image,
 * progress bar, retry and failure at fixed slots 0 to 5, then overlay slots from 6 up. All of them
 * sit in one LayerStack, which is wrapped for rounding and then in a TopLevelDrawable. The actual
 * image lives inside a RootDrawable, so a new image can be swapped in without rebuilding the
 * stack. Loading events fade state layers in and out inside a batch, so each event becomes one
 * transition. Setters put new content into a layer's innermost wrapper, so scale type and focus
 * settings are kept.
 */
package app.net;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.generic.RoundingParams;

import javax.annotation.Nullable;

/**
 * 图层级层
 */
public class LayeredImageHierarchy implements ImageHierarchy {

    private static final int  BACKGROUND_INDEX     = 0;  //背景索引
    private static final int  PLACEHOLDER_INDEX    = 1;  //占位符索引
    private static final int  ACTUAL_IMAGE_INDEX   = 2;  //实际图像索引
    private static final int  PROGRESS_BAR_INDEX   = 3;  //进度条索引
    private static final int  RETRY_INDEX          = 4;  //重试索引
    private static final int  FAILURE_INDEX        = 5;  //失败索引
    private static final int  OVERLAY_INDEX        = 6;  //叠加索引

    /**
     * Fully transparent drawable that the root holds whenever no real image is set, both at
     * construction and after reset.
     */
    private final Drawable        mEmptyActualImageDrawable = new ColorDrawable(0);
    private final Resources       mResources;
    /**
     * Holds the current actual image. The actual-image layer wraps it, so setImage and
     * resetRootDrawable only swap its child.
     */
    private final RootDrawable    mTopParentDrawable;
    /**
     * Slots are indexed by the *_INDEX constants, and every fade in or out goes through this
     * stack.
     */
    private final LayerStack      mTopLevelDrawable;
    /**
     * Outermost drawable handed out by getTopLevelDrawable; it also carries the controller
     * overlay.
     */
    private final TopLevelDrawable mTopLevel;
    /**
     * Read by every later applyLeafRounding call, so a change made through setRoundingParams
     * reaches both the existing layers and images set afterwards.
     */
    @Nullable
    private       RoundingParams  mRoundingParams;

    /**
     * 图层数为6个固定图层加上任意数量的叠加层。
     */
    public LayeredImageHierarchy(HierarchyOptions options) {
        //获取资源
        mResources = options.getResources();
        //获取圆角参数
        mRoundingParams = options.getRoundingParams();
        // The root must exist before the layer array is filled, because slot 2 wraps it.
        mTopParentDrawable=new RootDrawable(mEmptyActualImageDrawable);
        //获取叠加图层的数量
        int overlayImageCount = (options.getOverlays() != null)
                ? options.getOverlays().size() : 1;
        //额外叠加图层不为空时，叠加图层数量+1
        if (options.getExtraOverlay() != null) {
            // Without an overlay list one slot is still reserved, and an extra overlay adds one
            // more. With no list plus an extra overlay, the count is 2 and the array has 8 slots:
            // slot 6 stays null and the extra overlay goes in slot 7. A list of two plus an extra
            // gives 9 slots, with overlays at 6 and 7 and the extra at 8.
            overlayImageCount++;
        }
        //创建图层数组，前6层为固定图层，其后为叠加图层。
        Drawable [] layers = new Drawable[overlayImageCount + OVERLAY_INDEX];
        //背景图片
        layers[BACKGROUND_INDEX] = createDrawable(options.getBackground(), null);
        //按照占位->实际图像->进度条->重试->失败的顺序创建图层
        layers[PLACEHOLDER_INDEX] = createDrawable(options.getPlaceholderImage(), options.getPlaceholderImageScaleType());
        // The actual image gets no leaf rounding here. Its color filter is set on the root itself,
        // so the filter applies to any image later swapped in, and the root is wrapped with scale
        // type and focus point.
        layers[ACTUAL_IMAGE_INDEX] = configureDrawable(mTopParentDrawable, options.getActualImageScaleType(),
                options.getActualImageFocusPoint(), options.getActualImageColorFilter());
        layers[PROGRESS_BAR_INDEX] = createDrawable(options.getProgressBarImage(), options.getProgressBarImageScaleType());
        layers[RETRY_INDEX] = createDrawable(options.getRetryImage(), options.getRetryImageScaleType());
        layers[FAILURE_INDEX] = createDrawable(options.getFailureImage(), options.getFailureImageScaleType());
        //创建叠加图层
        if (overlayImageCount > 0) {
            int index = 0;
            if (options.getOverlays() != null) {
                for (Drawable overlay : options.getOverlays()) {
                    // Each overlay takes the next slot from 6 upward, and index ends at the list
                    // size, so the extra overlay lands right after them.
                    layers[OVERLAY_INDEX + index++] = createDrawable(overlay, null);
                }
            } else {
                // Without a list, slot 6 stays empty and the extra overlay goes to slot 7,
                // matching the one slot reserved above.
                index = 1;
            }
            if (options.getExtraOverlay() != null) {
                layers[OVERLAY_INDEX + index] = createDrawable(options.getExtraOverlay(), null);
            }
        }
        //创建图层堆栈
        mTopLevelDrawable = new LayerStack(layers);
        //设置渐变时长
        mTopLevelDrawable.setFadeDuration(options.getFadeDuration());
        // Rounding for the whole stack is added as an outer wrapper, separate from the per-layer
        // rounding done in createDrawable.
        Drawable vgDrawable = DrawableUtils.wrapWithRoundedOverlay(mTopLevelDrawable, mRoundingParams);
        mTopLevel = new TopLevelDrawable(vgDrawable);
        // mutate keeps state changes on this drawable from being shared with drawables built from
        // the same constant state.
        mTopLevel.mutate();
        //设置起始层级显示状态
        resetLayers();
    }

    /**
     * 对图层应用圆角并按缩放类型包装
     */
    @Nullable
    private Drawable createDrawable(@Nullable Drawable layer, @Nullable ScalingUtils.ScaleType scaleType) {
        // Rounding is applied first and the scale-type wrapper goes around the result, which is
        // the nesting getLayerWrapper unwraps.
        final Drawable layerDuplicate = DrawableUtils.applyLeafRounding(layer, mRoundingParams, mResources);
        return DrawableUtils.wrapWithScaleType(layerDuplicate, scaleType);
    }

    /**
     * 使图层可见
     */
    private void showLayer(int index) {
        // Negative indexes are ignored instead of being passed to the stack.
        if (index >= 0) {
            mTopLevelDrawable.fadeInLayer(index);
        }
    }

    /**
     * 获取比例缩放类型封装
     */
    private ScaleTypeWrapper getScaleTypeWrapper(int index) {
        // Returns the layer's existing scale-type wrapper. Otherwise it has DrawableUtils insert
        // one with ScaleType.DEFAULT, so a caller setting a scale type or focus point always has a
        // wrapper to act on.
        final LayerWrapper layerWrapper = getLayerWrapper(index);
        return (layerWrapper instanceof ScaleTypeWrapper)
                ? (ScaleTypeWrapper) layerWrapper
                : DrawableUtils.wrapChildWithScaleType(layerWrapper, ScalingUtils.ScaleType.DEFAULT);
    }

    /**
     * 隐藏状态层（占位、真实、进度、Retry、失败）
     */
    private void hideStateLayers() {
        // Background and overlay slots are not touched, so they stay visible through every state
        // change.
        hideLayer(PLACEHOLDER_INDEX);
        hideLayer(ACTUAL_IMAGE_INDEX);
        hideLayer(PROGRESS_BAR_INDEX);
        hideLayer(RETRY_INDEX);
        hideLayer(FAILURE_INDEX);
    }

    /**
     * 是否存在比例缩放类型封装
     */
    private boolean hasScaleTypeWrapper(int index) {
        return getLayerWrapper(index) instanceof ScaleTypeWrapper;
    }

    /**
     * 用给定的资源设置该层，资源为空时清空该层。
     */
    private void setLayer(int index, Drawable layer) {
        // A null layer clears the slot in the stack itself, not the content inside a wrapper.
        if (layer == null) {
            mTopLevelDrawable.setDrawable(index, null);
            return;
        }
        // The new content goes into the innermost wrapper found by getLayerWrapper, so the layer's
        // transform and scale-type wrappers stay in place with their settings.
        Drawable copy = DrawableUtils.applyLeafRounding(layer, mRoundingParams, mResources);
        getLayerWrapper(index).setDrawable(copy);
    }

    /**
     * 隐藏给定层的内容。
     */
    private void hideLayer(int index) {
        if (index >= 0) {
            mTopLevelDrawable.fadeOutLayer(index);
        }
    }

    /**
     * 重置最上层的图像
     */
    private void resetRootDrawable() {
        // Only the root's child is replaced; the actual-image layer and its wrappers are kept.
        mTopParentDrawable.setDrawable(mEmptyActualImageDrawable);
    }

    /**
     * 重置图集
     */
    private void resetLayers() {
        if (mTopLevelDrawable != null) {
            //重置图层
            mTopLevelDrawable.beginBatchMode();
            // Every layer is first marked visible so background and overlays show. Then the five
            // state layers are hidden and only the placeholder is brought back.
            for (int i = 0; i < mTopLevelDrawable.getLayerCount(); i++) showLayer(i);
            hideStateLayers();
            showLayer(PLACEHOLDER_INDEX);
            // Completes the fades at once, so a reset shows its end state without animation.
            mTopLevelDrawable.finishTransitionImmediately();
            mTopLevelDrawable.endBatchMode();
        }
    }

    /**
     * 更新进度条图层的显示状态和级别
     *
     * @param progress 加载进度
     */
    private void updateProgressLevel(float progress) {
        Drawable progressDrawable = mTopLevelDrawable.getDrawable(PROGRESS_BAR_INDEX);
        if (progressDrawable == null)  return;
        // Values from 0.999 up count as finished: an animated drawable is stopped and the layer
        // faded out. Below that, it is started and faded in. The level is progress times 10000,
        // rounded, which is the Drawable level range; 0.42 gives 4200 and 1.0 gives 10000.
        if (progress >= 0.999f) {
            if (progressDrawable instanceof Animatable) ((Animatable) progressDrawable).stop();
            hideLayer(PROGRESS_BAR_INDEX);
        } else {
            if (progressDrawable instanceof Animatable) ((Animatable) progressDrawable).start();
            showLayer(PROGRESS_BAR_INDEX);
        }
        //设置显示层级
        progressDrawable.setLevel(Math.round(progress * 10000));
    }

    /**
     * 为层配置Drawable及其层级缩放类型封装
     *
     * @param drawable    传入的可绘制容器
     * @param actualScaleType  实际的缩放类型
     * @param focusPoint 关注点
     * @param colorFilter  传入的ColorFilter
     */
    @Nullable
    private Drawable configureDrawable(
            @Nullable Drawable drawable,
            @Nullable ScalingUtils.ScaleType actualScaleType,
            @Nullable PointF focusPoint,
            ColorFilter colorFilter) {
        // Called with the root drawable, so this filter lasts across image swaps until
        // setActualImageColorFilter replaces it.
        drawable.setColorFilter(colorFilter);
        return DrawableUtils.wrapWithScaleTypeAndFocus(drawable, actualScaleType, focusPoint);
    }

    /**
     * 返回给定层的包装，依次展开变换包装和缩放类型包装
     */
    private LayerWrapper getLayerWrapper(int index) {
        // Unwraps at most one TransformWrapper and then one ScaleTypeWrapper below the stack's own
        // wrapper, and returns the deepest one found. setLayer and the rounding update work on
        // this returned wrapper.
        LayerWrapper layerWrapper = mTopLevelDrawable.getLayerWrapper(index);
        if (layerWrapper.getDrawable() instanceof TransformWrapper) {
            layerWrapper = (TransformWrapper) layerWrapper.getDrawable();
        }
        return (layerWrapper.getDrawable() instanceof ScaleTypeWrapper)
                ? (ScaleTypeWrapper) layerWrapper.getDrawable()
                : layerWrapper;
    }

    @Override
    public Drawable getTopLevelDrawable() {
        return mTopLevel;
    }

    @Override
    public void reset() {
        // The root is emptied before the layers are reset, so the hidden actual-image layer holds
        // no old image.
        resetRootDrawable();
        resetLayers();
    }

    @Override
    public void setRetry(Throwable t) {
        //重置状态显示，显示重试图层或者占位图层
        mTopLevelDrawable.beginBatchMode();
        // All five state layers are hidden first so that exactly one of retry or placeholder ends
        // up shown. The placeholder is the fallback when the retry slot is empty.
        hideStateLayers();
        if (mTopLevelDrawable.getDrawable(RETRY_INDEX) != null) {
            showLayer(RETRY_INDEX);
        } else {
            showLayer(PLACEHOLDER_INDEX);
        }
        mTopLevelDrawable.endBatchMode();
    }

    @Override
    public void setFailure(Throwable t) {
        mTopLevelDrawable.beginBatchMode();
        hideStateLayers();
        // Same pattern as setRetry: the failure image is shown if set, otherwise the placeholder.
        if (mTopLevelDrawable.getDrawable(FAILURE_INDEX) != null) {
            showLayer(FAILURE_INDEX);
        } else {
            showLayer(PLACEHOLDER_INDEX);
        }
        mTopLevelDrawable.endBatchMode();
    }

    @Override
    public void setProgress(float progress, boolean immediate) {
        final Drawable PRODUCER_PROGRESS_BAR = mTopLevelDrawable.getDrawable(PROGRESS_BAR_INDEX);
        // With no progress drawable nothing changes, and batch mode is never entered.
        if (PRODUCER_PROGRESS_BAR == null) return;
        mTopLevelDrawable.beginBatchMode();
        updateProgressLevel(progress);
        // immediate skips the fade animation and jumps to the end state.
        if (immediate) mTopLevelDrawable.finishTransitionImmediately();
        mTopLevelDrawable.endBatchMode();
    }

    @Override
    public void setImage(Drawable drawable, float progress, boolean immediate) {
        // Rounding uses the current parameters. The returned drawable is mutated so that its state
        // changes are not shared with drawables of the same constant state.
        Drawable copy = DrawableUtils.applyLeafRounding(drawable, mRoundingParams, mResources);
        copy.mutate();
        mTopParentDrawable.setDrawable(copy);
        mTopLevelDrawable.beginBatchMode();
        hideStateLayers();
        showLayer(ACTUAL_IMAGE_INDEX);
        // Runs after the actual layer is shown. A progress below 0.999 keeps the progress bar over
        // an intermediate image, while 0.999 or more fades it out along with the other state
        // layers.
        updateProgressLevel(progress);
        if (immediate) mTopLevelDrawable.finishTransitionImmediately();
        mTopLevelDrawable.endBatchMode();
    }

    @Override
    public void setControllerOverlay(@Nullable Drawable drawable) {
        mTopLevel.setOverlay(drawable);
    }

    /**
     * 设置新的圆角参数，并更新顶层和所有图层的圆角。
     */
    public void setRoundingParams(@Nullable RoundingParams roundingParams) {
        mRoundingParams = roundingParams;
        // Updates the root first, then the leaf rounding on every layer's innermost wrapper, empty
        // and overlay slots included.
        DrawableUtils.updateRootRounding(mTopLevel, mRoundingParams);
        for (int i = 0; i < mTopLevelDrawable.getLayerCount(); i++) {
            LayerWrapper layerWrapper = getLayerWrapper(i);
            DrawableUtils.updateLeafRounding(layerWrapper, mRoundingParams, mResources);
        }
    }

    /**
     * 获取圆角参数
     */
    @Nullable
    public RoundingParams getRoundingParams() {
        return mRoundingParams;
    }


    /**
     * 设置边界
     */
    public void setBounds(RectF bounds) {
        mTopParentDrawable.transformBounds(bounds);
    }

    /**
     * 设置实际图像的颜色过滤器
     */
    public void setActualImageColorFilter(ColorFilter colorFilter) {
        // Replaces the filter set on the root at construction.
        mTopParentDrawable.setColorFilter(colorFilter);
    }

    /**
     * 设置渐入时长
     */
    public void setFadeDuration(int durationMs) {
        mTopLevelDrawable.setFadeDuration(durationMs);
    }

    /**
     * 获取实际图像比例缩放类型
     */
    @Nullable
    public ScalingUtils.ScaleType getActualImageScaleType() {
        // Checks first so that a query never inserts a DEFAULT wrapper the way getScaleTypeWrapper
        // would; it returns null when the actual layer has none.
        if (!hasScaleTypeWrapper(ACTUAL_IMAGE_INDEX)) return null;
        return getScaleTypeWrapper(ACTUAL_IMAGE_INDEX).getScaleType();
    }

    /**
     * 设置实际图像的比例类型
     */
    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        // A null scale type fails here before any wrapper is touched.
        Preconditions.checkNotNull(scaleType);
        getScaleTypeWrapper(ACTUAL_IMAGE_INDEX).setScaleType(scaleType);
    }

    /**
     * 将显示焦点设置为给定点
     */
    public void setActualImageFocusPoint(PointF focusPoint) {
        Preconditions.checkNotNull(focusPoint);
        getScaleTypeWrapper(ACTUAL_IMAGE_INDEX).setFocusPoint(focusPoint);
    }

    /**
     * 是否拥有占位符图片
     */
    public boolean hasPlaceholderImage() {
        return mTopLevelDrawable.getDrawable(PLACEHOLDER_INDEX) != null;
    }

    /**
     * 设置背景图
     */
    public void setBackgroundImage(@Nullable Drawable drawable) {
        setLayer(BACKGROUND_INDEX, drawable);
    }

    /**
     * 设置占位图
     */
    public void setPlaceholderImage(@Nullable Drawable drawable) {
        setLayer(PLACEHOLDER_INDEX, drawable);
    }

    /**
     * 设置占位图
     */
    public void setPlaceholderImage(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        setLayer(PLACEHOLDER_INDEX, drawable);
        // The scale type is set after the content, so it applies to the wrapper that now holds the
        // new drawable.
        getScaleTypeWrapper(PLACEHOLDER_INDEX).setScaleType(scaleType);
    }

    /**
     * 设置占位图
     */
    public void setPlaceholderImage(int resourceId) {
        // Loads the drawable from resources and reuses the Drawable overload; the other int
        // overloads below work the same way.
        setPlaceholderImage(mResources.getDrawable(resourceId));
    }

    /**
     * 设置占位图
     */
    public void setPlaceholderImage(int resourceId, ScalingUtils.ScaleType scaleType) {
        setPlaceholderImage(mResources.getDrawable(resourceId), scaleType);
    }

    /**
     * 设置占位图的焦点
     */
    public void setPlaceholderImageFocusPoint(PointF focusPoint) {
        Preconditions.checkNotNull(focusPoint);
        getScaleTypeWrapper(PLACEHOLDER_INDEX).setFocusPoint(focusPoint);
    }

    /**
     * 设置图像在出现故障时显示
     */
    public void setFailureImage(@Nullable Drawable drawable) {
        setLayer(FAILURE_INDEX, drawable);
    }

    /**
     * 设置图像在出现故障时显示
     */
    public void setFailureImage(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        setLayer(FAILURE_INDEX, drawable);
        getScaleTypeWrapper(FAILURE_INDEX).setScaleType(scaleType);
    }

    /**
     * 设置图像在出现故障时显示
     */
    public void setFailureImage(int resourceId) {
        setFailureImage(mResources.getDrawable(resourceId));
    }

    /**
     * 设置图像在出现故障时显示
     */
    public void setFailureImage(int resourceId, ScalingUtils.ScaleType scaleType) {
        setFailureImage(mResources.getDrawable(resourceId), scaleType);
    }

    /**
     * 设置图像，以在继续进一步请求重试时显示。
     */
    public void setRetryImage(@Nullable Drawable drawable) {
        setLayer(RETRY_INDEX, drawable);
    }

    /**
     * 设置图像，以在继续进一步请求重试时显示。
     */
    public void setRetryImage(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        setLayer(RETRY_INDEX, drawable);
        getScaleTypeWrapper(RETRY_INDEX).setScaleType(scaleType);
    }

    /**
     * 设置图像，以在继续进一步请求重试时显示。
     */
    public void setRetryImage(int resourceId) {
        setRetryImage(mResources.getDrawable(resourceId));
    }

    /**
     * 在继续进一步请求重试时设置显示的图像。
     */
    public void setRetryImage(int resourceId, ScalingUtils.ScaleType scaleType) {
        setRetryImage(mResources.getDrawable(resourceId), scaleType);
    }

    /**
     * 设置进度条图像
     *
     * @param drawable 用于表示加载进度的图像
     */
    public void setProgressBarImage(@Nullable Drawable drawable) {
        setLayer(PROGRESS_BAR_INDEX, drawable);
    }

    /**
     * 设置显示比例的进度栏
     */
    public void setProgressBarImage(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        setLayer(PROGRESS_BAR_INDEX, drawable);
        getScaleTypeWrapper(PROGRESS_BAR_INDEX).setScaleType(scaleType);
    }

    /**
     * 设置要显示的进度栏
     */
    public void setProgressBarImage(int resourceId) {
        setProgressBarImage(mResources.getDrawable(resourceId));
    }

    /**
     * 设置显示比例的进度栏
     */
    public void setProgressBarImage(int resourceId, ScalingUtils.ScaleType scaleType) {
        setProgressBarImage(mResources.getDrawable(resourceId), scaleType);
    }

    /**
     * 设置第一个叠加图像，显示在其他图层之上。
     */
    public void setOverlayImage(@Nullable Drawable drawable) {
        setOverlayImage(0, drawable);
    }

    /**
     * 设置指定索引的叠加图像
     */
    public void setOverlayImage(@Nullable int index, Drawable drawable) {
        // Valid indexes run from 0 to the layer count minus 7. For example, 8 layers allow indexes
        // 0 and 1, and slot 6 plus index is the one replaced.
        Preconditions.checkArgument(
                (index >= 0) && (index + OVERLAY_INDEX < mTopLevelDrawable.getLayerCount()),
                "The given index does not correspond to an overlay image.");
        setLayer(index + OVERLAY_INDEX, drawable);
    }

    /**
     * Counts the six fixed slots and every overlay slot, including empty ones.
     */
    public int getLayerCount() {
        return mTopLevelDrawable.getLayerCount();
    }
}
