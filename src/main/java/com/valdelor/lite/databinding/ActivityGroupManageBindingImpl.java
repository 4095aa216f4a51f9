/*
 * Concrete binding for activity_group_manage: it collects the inflated views into an array, hands
 * them to the parent constructor by slot, and keeps a dirty flag that drives rebinding. The layout
 * binds no variables and no observable fields, so executeBindings only clears the flag and
 * setVariable stores nothing. Construction ends with invalidateAll, which marks the binding dirty
 * and asks ViewDataBinding to schedule executeBindings.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.SwitchButton;

public class ActivityGroupManageBindingImpl extends ActivityGroupManageBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; mapBindings uses it to place views that
     * have an id but no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The layout's root view, taken from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set (-1). The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0. Any non-zero value means a rebind is pending. Reads and
     * writes hold the lock on this.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 1 to 29 are each used once; slot 0 is kept for the root, which is found by its tag
        // rather than its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_manager, 1);
        sViewsWithIds.put(R.id.textview2, 2);
        sViewsWithIds.put(R.id.rv_manager_list, 3);
        sViewsWithIds.put(R.id.ll_transfer_group, 4);
        sViewsWithIds.put(R.id.textview3, 5);
        sViewsWithIds.put(R.id.v_transfer_group, 6);
        sViewsWithIds.put(R.id.ll_group_invite_ok, 7);
        sViewsWithIds.put(R.id.textview4, 8);
        sViewsWithIds.put(R.id.sb_group_invite_ok, 9);
        sViewsWithIds.put(R.id.textview10, 10);
        sViewsWithIds.put(R.id.ll_no_talk, 11);
        sViewsWithIds.put(R.id.textview5, 12);
        sViewsWithIds.put(R.id.sb_no_talk, 13);
        sViewsWithIds.put(R.id.v_no_talk, 14);
        sViewsWithIds.put(R.id.ll_forbid, 15);
        sViewsWithIds.put(R.id.textview6, 16);
        sViewsWithIds.put(R.id.v_forbid, 17);
        sViewsWithIds.put(R.id.ll_no_chat_together, 18);
        sViewsWithIds.put(R.id.textview7, 19);
        sViewsWithIds.put(R.id.sb_no_chat_together, 20);
        sViewsWithIds.put(R.id.v_no_chat_together, 21);
        sViewsWithIds.put(R.id.ll_group_number, 22);
        sViewsWithIds.put(R.id.textview8, 23);
        sViewsWithIds.put(R.id.sb_group_number_open, 24);
        sViewsWithIds.put(R.id.v_group_number, 25);
        sViewsWithIds.put(R.id.ll_public_private_group, 26);
        sViewsWithIds.put(R.id.textview9, 27);
        sViewsWithIds.put(R.id.sb_public_private_group, 28);
        sViewsWithIds.put(R.id.ll_publice_view, 29);
    }

    public ActivityGroupManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 30 is slot 0 for the root plus the 29 ids registered above. An id
        // given slot 30 or higher would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityGroupManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the static table gave that id. For example, R.id.ll_forbid was
        // put at 15, so bindings[15] becomes llForbid. The arguments follow the parent
        // constructor's name order, not slot order. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[26]
                , (TextView) bindings[29]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[3]
                , (SwitchButton) bindings[9]
                , (SwitchButton) bindings[24]
                , (SwitchButton) bindings[20]
                , (SwitchButton) bindings[13]
                , (SwitchButton) bindings[28]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[19]
                , (TextView) bindings[23]
                , (TextView) bindings[27]
                , (View) bindings[17]
                , (TextView) bindings[25]
                , (TextView) bindings[21]
                , (View) bindings[14]
                , (View) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root still carries the tag that mapBindings used to find it; clearing it frees the
        // view's plain tag for other uses.
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the data binding tag key, so that
        // DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holds the same lock as hasPendingBindings and executeBindings, so the flag is never read
        // while it is half-updated.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It schedules executeBindings instead of running it
        // straight away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is kept, and true is returned for every id,
        // including ids this binding does not know.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change is ever reported
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to push into views, so clearing the flag is all the work;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
