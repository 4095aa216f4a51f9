/*
 * Builds the concrete binding for the ordinary red envelope layout. The id table gives each view a
 * slot, mapBindings fills a 19-slot array from one pass over the tree, and the constructor passes
 * slots 1 to 18 to the parent while keeping slot 0, the root LinearLayout. There are no variables,
 * so invalidateAll only sets one dirty bit and requests a rebind, and executeBindings only clears
 * it.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class FragmentOrdinaryRedEnvelopeBindingImpl extends FragmentOrdinaryRedEnvelopeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        // Slots start at 1 because slot 0 belongs to the root. The numbering here is the contract
        // the constructor's casts rely on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_input, 1);
        sViewsWithIds.put(R.id.count_input, 2);
        sViewsWithIds.put(R.id.count_label, 3);
        sViewsWithIds.put(R.id.count_layout, 4);
        sViewsWithIds.put(R.id.group_count_text, 5);
        sViewsWithIds.put(R.id.member_list, 6);
        sViewsWithIds.put(R.id.mode_text, 7);
        sViewsWithIds.put(R.id.recipients_label, 8);
        sViewsWithIds.put(R.id.remark_input, 9);
        sViewsWithIds.put(R.id.select_members_layout, 10);
        sViewsWithIds.put(R.id.selected_count_text, 11);
        sViewsWithIds.put(R.id.single_amount_label, 12);
        sViewsWithIds.put(R.id.submit_button, 13);
        sViewsWithIds.put(R.id.switch_mode, 14);
        sViewsWithIds.put(R.id.symbol_label, 15);
        sViewsWithIds.put(R.id.tip_text, 16);
        sViewsWithIds.put(R.id.total_amount_text, 17);
        sViewsWithIds.put(R.id.unit_label, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOrdinaryRedEnvelopeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 = the root + 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentOrdinaryRedEnvelopeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields. Each slot is cast to its view type; for example, slot 6 from
        // R.id.member_list becomes the RecyclerView memberList, and slot 13 becomes the submit
        // Button.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // The root has no public field, so this class keeps it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, so binding the same view again returns it.
        setRootTag(root);
        // Turns the all-ones initial value into the single flag and schedules executeBindings.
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
            // Reports work outstanding until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Without declared variables, every id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no rebind is ever requested from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind does no view work; it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
