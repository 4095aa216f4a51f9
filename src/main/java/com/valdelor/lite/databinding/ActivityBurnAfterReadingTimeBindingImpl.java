/*
 * Concrete binding that finds the layout's twelve option views by id and holds the root
 * LinearLayout. sViewsWithIds tells mapBindings which array slot each id fills. The private
 * constructor casts those slots to TextView for the superclass fields, clears the root's tag,
 * registers the binding on the root and calls invalidateAll. No view reads data, so
 * executeBindings only resets the dirty flag that invalidateAll set.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityBurnAfterReadingTimeBindingImpl extends ActivityBurnAfterReadingTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot mapBindings fills for that id. Slot 0 belongs to the root, so the
        // values run from 1 to 12 with no gaps or repeats.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.burn_time_off, 1);
        sViewsWithIds.put(R.id.burn_time_option1, 2);
        sViewsWithIds.put(R.id.burn_time_option10, 3);
        sViewsWithIds.put(R.id.burn_time_option11, 4);
        sViewsWithIds.put(R.id.burn_time_option2, 5);
        sViewsWithIds.put(R.id.burn_time_option3, 6);
        sViewsWithIds.put(R.id.burn_time_option4, 7);
        sViewsWithIds.put(R.id.burn_time_option5, 8);
        sViewsWithIds.put(R.id.burn_time_option6, 9);
        sViewsWithIds.put(R.id.burn_time_option7, 10);
        sViewsWithIds.put(R.id.burn_time_option8, 11);
        sViewsWithIds.put(R.id.burn_time_option9, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBurnAfterReadingTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is twelve mapped ids plus the root slot; adding an id needs a new put above and a
        // larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBurnAfterReadingTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a layout view is not a TextView, these casts throw here, during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the scheduled rebind never meets a half-built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
