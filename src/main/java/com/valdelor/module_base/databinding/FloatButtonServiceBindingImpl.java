/*
 * Concrete binding for the floating-panel layout, which has no variables. A static table gives
 * slots 1 to 3 to the title, the description and the list. mapBindings fills four slots, with slot
 * 0 holding the root LinearLayout, which is exposed as the base class's rootLayout field. A dirty
 * flag guarded by this object's lock is set by invalidateAll and cleared by executeBindings, which
 * evaluates nothing.
 */
package com.valdelor.module_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.module_base.R;

public class FloatButtonServiceBindingImpl extends FloatButtonServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the constructor casts: tv_title is slot 1, so it becomes
        // tvTitle, while rv_content is slot 3 and becomes rvContent.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
    }

    /**
     * Guarded by synchronized(this); 0 means no rebind is pending.
     */
    private long mDirtyFlags;


    // Use a mapper object to fulfill the bindings needed by this layout.
    public FloatButtonServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots are the root at index 0 plus the three id'd views.
        this(bindingComponent, view, mapBindings(
            bindingComponent,
            view,
            4,
            sIncludes,
            sViewsWithIds));
    }

    private FloatButtonServiceBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // Starts fully dirty; invalidateAll below then sets the flag to 1.
        this.mDirtyFlags = -1L;
        // rootLayout is already assigned by the super constructor, so it can be used here. Its tag
        // is cleared before setRootTag tags the view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing here causes a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag stays non-zero from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind runs outside the lock and schedules executeBindings.
        requestRebind();
    }
}
