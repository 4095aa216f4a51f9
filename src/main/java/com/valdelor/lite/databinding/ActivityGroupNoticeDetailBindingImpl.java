/*
 * Concrete binding for activity_group_notice_detail: mapBindings places the root and the thirteen
 * views with ids into a 14-slot array, and the private constructor hands each view to the parent
 * by slot. The layout binds no variables, so a dirty flag is the only state. invalidateAll sets
 * the flag and schedules a rebind, and executeBindings clears it.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.module_base.costom_view.CornersGifView;

public class ActivityGroupNoticeDetailBindingImpl extends ActivityGroupNoticeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 (all bits) at first, 0x1 after the constructor's invalidateAll, 0 once executeBindings
     * runs. Non-zero means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 13 are each used once; 0 belongs to the root.
        sViewsWithIds.put(R.id.sv_content, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.head, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.top, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.alarm, 9);
        sViewsWithIds.put(R.id.update, 10);
        sViewsWithIds.put(R.id.textview1, 11);
        sViewsWithIds.put(R.id.empty, 12);
        sViewsWithIds.put(R.id.textview2, 13);
    }

    public ActivityGroupNoticeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 ids above. A slot number of 14 or higher would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityGroupNoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is read from its table slot. For example, R.id.alarm was given 9, so
        // bindings[9] becomes alarm, and R.id.update was given 10, so bindings[10] becomes update.
        // The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (View) bindings[7]
                , (LinearLayout) bindings[12]
                , (CornersGifView) bindings[3]
                , (TextView) bindings[4]
                , (NestedScrollView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings for later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; resetting the flag to 0 is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
