/*
 * Binds the red-packets screen, whose only data-driven part is the included tool bar. setData
 * stores the RedPacketsModel, marks a bit and requests a rebind. executeBindings hands the model
 * to the tool bar binding and then runs that binding's pending work. No model fields are observed,
 * so only setData or invalidateAll cause updates. The avatar, name, amount, count, tab and pager
 * views go to the superclass untouched, to be filled by the screen's own code.
 */
package com.welmebex.wepay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmebex.wepay.BR;
import com.welmebex.wepay.R;

public class ActivityRedPacketsBindingImpl extends ActivityRedPacketsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are 8 view slots: the root is 0, the tool bar include is 1, and the id-only views
        // are 2–7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"tool_bar"}, new int[] {1}, new int[] {R.layout.tool_bar});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_image, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.count, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    private final ToolBarBinding toolBar;

    // bit i < 0: observed field i changed; bit 0: data; bit 1: all
    private long mDirtyFlags = -1L;

    public ActivityRedPacketsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityRedPacketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change notifications. The views
        // that follow are in the superclass's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.valdelor.module_base.costom_view.CornersGifView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.toolBar = (ToolBarBinding) bindings[1];
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means everything changed, and bit 1 means the model was replaced. Assigning 2
            // replaces both.
            mDirtyFlags = 2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting only in the tool bar still counts as pending for this screen.
        return toolBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.RedPacketsModel) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.RedPacketsModel data) {
        this.mData = data;
        synchronized (this) {
            // The model-replaced bit that executeBindings checks before pushing the model to the
            // tool bar.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field was ever registered to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmebex.wepay.ui.viewModel.RedPacketsModel data = mData;
        if ((dirtyFlags & 1L) != 0 || (dirtyFlags & 2L) != 0) {
        }
        // After setData the mask is 1, so the tool bar gets the new model. If the pass runs only
        // because the tool bar is dirty, the mask is 0 and the model is not pushed again, but the
        // tool bar's own pending work still runs below.
        if ((dirtyFlags & 1L) != 0 || (dirtyFlags & 2L) != 0) {
            toolBar.setData(data);
        }
        executeBindingsOn(toolBar);
    }
}
