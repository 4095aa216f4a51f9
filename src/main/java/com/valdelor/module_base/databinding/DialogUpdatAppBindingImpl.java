/*
 * Concrete binding for the update dialog layout, which has no variables or expressions. The static
 * table gives each id'd view a slot number. The public constructor passes that table to
 * mapBindings, which fills an array of six slots, and the private constructor casts each slot into
 * the base-class field. The only state is a dirty flag guarded by this object's lock.
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it, because there
 * is nothing to evaluate.
 */
package com.valdelor.module_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.module_base.R;

public class DialogUpdatAppBindingImpl extends DialogUpdatAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // The layout includes no other layouts.
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. For example, R.id.update
        // is slot 4, which is cast to Button and stored as btnUpdate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.desc, 1);
        sViewsWithIds.put(R.id.version, 2);
        sViewsWithIds.put(R.id.updateContent, 3);
        sViewsWithIds.put(R.id.update, 4);
        sViewsWithIds.put(R.id.head, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Read and written only inside synchronized(this). A value of 0 means no rebind is pending.
     */
    private long mDirtyFlags;


    // Use a mapper object to fulfill the bindings needed by this layout.
    public DialogUpdatAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: slot 0 is the root, and slots 1 to 5 are the views listed in sViewsWithIds.
        this(bindingComponent, view, mapBindings(
            bindingComponent,
            view,
            6,
            sIncludes,
            sViewsWithIds));
    }

    private DialogUpdatAppBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (Button) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        // The all-ones value marks everything dirty until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag tags the view with this binding so it can be
        // found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any variable id.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, such as the 1 set by invalidateAll, counts as pending until
            // executeBindings runs.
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
        // Called after the lock is released; requestRebind schedules executeBindings for later.
        requestRebind();
    }
}
