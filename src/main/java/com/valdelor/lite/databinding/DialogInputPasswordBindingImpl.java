/*
 * Fills the fields of DialogInputPasswordBinding from one pass over the inflated view tree and
 * tracks whether a rebind is pending. The static table maps each view id to a slot in the array
 * that mapBindings fills, with slot 0 holding the root. The private constructor casts each slot to
 * the type the base constructor expects. The layout declares no variables or expressions, so the
 * dirty-flag methods only set and clear one bit, and executeBindings changes no view.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.al.open.SplitEditTextView;
import com.valdelor.lite.R;

public class DialogInputPasswordBindingImpl extends DialogInputPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slot numbers index the bindings array; for example R.id.password is slot 11, so
        // bindings[11] is cast to SplitEditTextView and becomes the password field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.titl2, 3);
        sViewsWithIds.put(R.id.textView31, 4);
        sViewsWithIds.put(R.id.money, 5);
        sViewsWithIds.put(R.id.view7, 6);
        sViewsWithIds.put(R.id.service_fee, 7);
        sViewsWithIds.put(R.id.fee, 8);
        sViewsWithIds.put(R.id.book_value, 9);
        sViewsWithIds.put(R.id.value, 10);
        sViewsWithIds.put(R.id.password, 11);
        sViewsWithIds.put(R.id.alarm, 12);
        sViewsWithIds.put(R.id.withdrawal_show, 13);
        sViewsWithIds.put(R.id.only_password_show, 14);
    }
    public DialogInputPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root in slot 0 plus the fourteen id slots listed above;
        // adding an id needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogInputPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; slot 1, the
        // view with id close, is cast to LinearLayout and becomes linearLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (Group) bindings[14]
            , (SplitEditTextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (View) bindings[6]
            , (Group) bindings[13]
            );
        // Clears the root's tag before setRootTag records this binding on the root view, so later
        // lookups for that view return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1, replacing the all-ones value the field starts with, and requests a
     * rebind; executeBindings later resets it to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so that the synchronized reads in hasPendingBindings and
                // executeBindings see a consistent value.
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

    /**
     * Stores nothing and returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The local field count passed to super is 0, so no observable field is registered and no
     * change is ever reported.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, marking the binding clean; there are no expressions to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
