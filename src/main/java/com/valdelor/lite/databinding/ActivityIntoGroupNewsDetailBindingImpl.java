/*
 * Builds the news detail binding from an inflated view tree. The public constructor collects ten
 * views into an array: the tagged root and inner container at slots 0 and 1, and the eight
 * id-mapped views after them. The private constructor casts those slots into the base-class fields
 * and keeps the two containers privately. No variables are bound, so the dirty flags only record
 * that the one rebind queued at construction is pending.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityIntoGroupNewsDetailBindingImpl extends ActivityIntoGroupNewsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 2 through 9 by view id; slots 0 and 1 are taken by the two tagged container
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.head, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.describe, 6);
        sViewsWithIds.put(R.id.subtitle2, 7);
        sViewsWithIds.put(R.id.rcv, 8);
        sViewsWithIds.put(R.id.sure, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The inner container is kept here rather than exposed, because the base class declares no
     * field for it.
     */
    @NonNull
    private final LinearLayout contentLayout;

    public ActivityIntoGroupNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the two tagged containers at 0 and 1 and the eight id-mapped views at 2
        // through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityIntoGroupNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the base constructor's parameter order; for example,
        // slot 6 becomes describe and slot 2 becomes title.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (RoundedImageView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (Button) bindings[9]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the layout tag on each tagged view leaves the root free for setRootTag to
        // record this binding.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Bit 0x1 marks the whole layout as needing a rebind; requestRebind then schedules
        // executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any variable id and returns true.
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
            // There are no expressions to evaluate, so the rebind only resets the flags, which
            // makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
