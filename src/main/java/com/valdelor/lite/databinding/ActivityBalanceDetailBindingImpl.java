/*
 * Concrete binding for the balance detail layout. It walks the inflated view tree once and
 * collects the root and the 36 text views into an array indexed by the slot numbers in
 * sViewsWithIds. It then hands slots 1 to 36 to the parent constructor in order. It binds no
 * variables and observes no fields, so its only state is the dirty-flag word: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, all under the same lock. A
 * constructor call therefore leaves one rebind pending, and that rebind only marks the binding
 * clean.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityBalanceDetailBindingImpl extends ActivityBalanceDetailBinding  {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // numbering starts at 1, and each slot number must match the position of the matching
        // parameter in the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_no_value, 1);
        sViewsWithIds.put(R.id.amount_collected_label, 2);
        sViewsWithIds.put(R.id.balance_of_label, 3);
        sViewsWithIds.put(R.id.biz_type_value, 4);
        sViewsWithIds.put(R.id.book_value_label, 5);
        sViewsWithIds.put(R.id.fee_label, 6);
        // For example, R.id.fee_value goes to slot 7. bindings[7] is cast to TextView and passed
        // as the seventh view argument, which the parent stores in feeValue.
        sViewsWithIds.put(R.id.fee_value, 7);
        sViewsWithIds.put(R.id.income_amount_label, 8);
        sViewsWithIds.put(R.id.income_amount_value, 9);
        sViewsWithIds.put(R.id.new_balance_value, 10);
        sViewsWithIds.put(R.id.nickname_value, 11);
        sViewsWithIds.put(R.id.note_label, 12);
        sViewsWithIds.put(R.id.order_id_value, 13);
        sViewsWithIds.put(R.id.pay_account_label, 14);
        sViewsWithIds.put(R.id.pay_account_value, 15);
        sViewsWithIds.put(R.id.payee_label, 16);
        sViewsWithIds.put(R.id.payer_amount_value, 17);
        sViewsWithIds.put(R.id.payer_label, 18);
        sViewsWithIds.put(R.id.payer_name_value, 19);
        sViewsWithIds.put(R.id.payment_amount_label, 20);
        sViewsWithIds.put(R.id.payment_amount_value, 21);
        sViewsWithIds.put(R.id.payment_method_label, 22);
        sViewsWithIds.put(R.id.payment_method_value, 23);
        sViewsWithIds.put(R.id.real_money_value, 24);
        sViewsWithIds.put(R.id.remark_value, 25);
        sViewsWithIds.put(R.id.spending_amount_label, 26);
        sViewsWithIds.put(R.id.spending_amount_value, 27);
        sViewsWithIds.put(R.id.trade_time_value, 28);
        sViewsWithIds.put(R.id.trading_hours_label, 29);
        sViewsWithIds.put(R.id.transaction_number_label, 30);
        sViewsWithIds.put(R.id.transaction_type_label, 31);
        sViewsWithIds.put(R.id.withdraw_account_label, 32);
        sViewsWithIds.put(R.id.withdraw_amount_label, 33);
        sViewsWithIds.put(R.id.withdraw_amount_value, 34);
        sViewsWithIds.put(R.id.withdraw_type_label, 35);
        sViewsWithIds.put(R.id.withdraw_type_value, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry used when the layout is inflated or bound. 37 is the size of the bindings
     * array: the root plus 36 slots. It must exceed the largest slot number in sViewsWithIds, or
     * that view would have no place in the array.
     */
    public ActivityBalanceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view with that id is a TextView. Any other view type at that id would
     * throw ClassCastException here, before the binding exists.
     */
    private ActivityBalanceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            );
        // Slot 0 holds the root, cast to LinearLayout, so the layout's root must be one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it, so that tag no longer carries
        // a value.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so that a later lookup from that view finds
        // this binding.
        setRootTag(root);
        // Runs after all fields are set, because it schedules the first binding pass. Field
        // initializers ran when super returned, so mDirtyFlags is already all ones here and is
        // narrowed to 0x1.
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
