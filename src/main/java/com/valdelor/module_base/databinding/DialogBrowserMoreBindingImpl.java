/*
 * Gives the concrete binding for dialog_browser_more. A ten-entry id table lets mapBindings
 * collect eleven views, with the root in slot 0. The private constructor casts each slot and
 * passes them to the base class in its declared order, which differs from slot order. A dirty-flag
 * word under synchronized(this) is set by invalidateAll and cleared by executeBindings, which
 * updates no view.
 */
package com.valdelor.module_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.module_base.R;

public class DialogBrowserMoreBindingImpl extends DialogBrowserMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow the order of this table, and the private constructor reads them by
        // these numbers.
        sViewsWithIds.put(R.id.ll_float_windows, 1);
        sViewsWithIds.put(R.id.iv_float, 2);
        sViewsWithIds.put(R.id.tv_float_hint, 3);
        sViewsWithIds.put(R.id.ll_copy_url, 4);
        sViewsWithIds.put(R.id.copy_tv, 5);
        sViewsWithIds.put(R.id.ll_open_system_browser, 6);
        sViewsWithIds.put(R.id.open_system_browser, 7);
        sViewsWithIds.put(R.id.ll_refresh, 8);
        sViewsWithIds.put(R.id.refresh_tv, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
    }

    public DialogBrowserMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogBrowserMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters. For example, copyTv comes first from slot 5,
        // rootLayout is ninth from slot 0, and tvFloatHint is last from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // The base field rootLayout now holds slot 0. Clearing its mapping tag and then calling
        // setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag bit records that a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this reports no change every time.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags ends the rebind, so hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
