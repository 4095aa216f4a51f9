/*
 * Finds the layout's views in one walk of the inflated tree, collecting them into a nine-slot
 * array. Slots 1 to 8 go to the parent constructor, and slot 0 is kept as the root LinearLayout.
 * No data is bound to the views, so the dirty flag only records whether a rebind was requested.
 * The constructor sets it, requestRebind schedules executeBindings, and that call just clears it.
 * mDirtyFlags is read and written only inside blocks synchronized on this instance.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root. These numbers must match the indexes cast in the private constructor, or
        // views land in the wrong fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_input, 1);
        sViewsWithIds.put(R.id.amount_label, 2);
        sViewsWithIds.put(R.id.avatar_view, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.currency_symbol, 5);
        sViewsWithIds.put(R.id.nickname_text, 6);
        sViewsWithIds.put(R.id.remark_text, 7);
        sViewsWithIds.put(R.id.type_label, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is one root slot plus the eight ids put into sViewsWithIds. sIncludes
        // is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view stored under that id has the matching widget type; if it does
     * not, construction fails with ClassCastException. A watched-field count of 0 means no
     * observable fields are registered.
     */
    private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root LinearLayout. setRootTag then stores this binding on the
        // root, so a later bind call on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the binding dirty from the start, so hasPendingBindings returns true until the
        // scheduled executeBindings runs.
        invalidateAll();
    }

    /**
     * Assigns 0x1 rather than OR-ing it in, which replaces the all-ones start value. The lock
     * keeps this write from interleaving with executeBindings resetting the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending. For example, it returns true at 0x1 after invalidateAll and
     * false once executeBindings has reset the flags to 0.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, a change notification never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0. No view is written, so the widgets keep whatever the layout and
     * other code set.
     */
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
