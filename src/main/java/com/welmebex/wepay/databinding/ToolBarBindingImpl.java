/*
 * Concrete tool bar binding. It maps four views and tracks only the model in mDirtyFlags. On every
 * pass it sets the title text and the back click from the current BaseVM. No field is observed, so
 * the title is read once per rebind. A title that changes later inside the model appears only
 * after setData or invalidateAll on this binding, or on the binding that includes it.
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

public class ToolBarBindingImpl extends ToolBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout, found without an id. The three listed views fill slots 1
        // to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_action_bar, 1);
        sViewsWithIds.put(R.id.iv_left_back, 2);
        sViewsWithIds.put(R.id.tv_center_title, 3);
    }

    // bit i < 0: observed field i changed; bit 0: data; bit 1: all
    private long mDirtyFlags = -1L;

    public ToolBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing in the model is observed. This is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the all bit. The constructor calls this method, so the first pass binds
            // everything.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.BaseVM) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.BaseVM data) {
        this.mData = data;
        synchronized (this) {
            // Bit 1 marks a new model.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmebex.wepay.ui.viewModel.BaseVM data = mData;
        if ((dirtyFlags & 1L) != 0 || (dirtyFlags & 2L) != 0) {
        }
        // The title and the back handler are both recomputed on every pass. A null model clears
        // the title and removes the back click.
        TextViewBindingAdapter.setText(tvCenterTitle, data == null ? null : data.getTitle());
        ivLeftBack.setOnClickListener(data == null ? null : data::back);
    }
}
