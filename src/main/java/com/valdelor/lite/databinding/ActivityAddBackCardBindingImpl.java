/*
 * Builds ActivityAddBackCardBinding from a view tree by mapping resource ids to slots in an array
 * and passing the cast entries to the parent constructor. The static sViewsWithIds table assigns
 * slots 1 to 24, slot 0 holds the root LinearLayout, and mapBindings is asked for 25 slots to
 * cover them. The layout exposes no variables or observable fields, so the dirty-flag methods only
 * track whether a rebind was requested. invalidateAll sets a flag and schedules work, and
 * executeBindings clears it without touching any view.
 */
package com.valdelor.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;

public class ActivityAddBackCardBindingImpl extends ActivityAddBackCardBinding {

    /**
     * No included layouts feed this binding, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here are the indices the private constructor reads. For example, R.id.b_ok
        // maps to 5, and bindings[5] becomes okButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_set_pwd, 1);
        sViewsWithIds.put(R.id.tv_add_bank_card, 2);
        sViewsWithIds.put(R.id.tv_please_input_pwd, 3);
        sViewsWithIds.put(R.id.pwd, 4);
        sViewsWithIds.put(R.id.b_ok, 5);
        sViewsWithIds.put(R.id.ll_input_info, 6);
        sViewsWithIds.put(R.id.tv_add_back_card_title, 7);
        sViewsWithIds.put(R.id.tv_check_supper_bank_card, 8);
        sViewsWithIds.put(R.id.tv_cardholder, 9);
        sViewsWithIds.put(R.id.user_name, 10);
        sViewsWithIds.put(R.id.id_card, 11);
        sViewsWithIds.put(R.id.tv_id_card, 12);
        sViewsWithIds.put(R.id.user_card, 13);
        sViewsWithIds.put(R.id.id_card_view, 14);
        sViewsWithIds.put(R.id.tv_card_num, 15);
        sViewsWithIds.put(R.id.bank_card, 16);
        sViewsWithIds.put(R.id.tv_phone_num, 17);
        sViewsWithIds.put(R.id.phone, 18);
        sViewsWithIds.put(R.id.tv_sms, 19);
        sViewsWithIds.put(R.id.sendCode_ll, 20);
        sViewsWithIds.put(R.id.agree, 21);
        sViewsWithIds.put(R.id.iv_check, 22);
        sViewsWithIds.put(R.id.tv_protocol, 23);
        sViewsWithIds.put(R.id.sure, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddBackCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the largest slot (24), so slots 0 through 24 all fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAddBackCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each index
        // is picked by id. For example, agreeLayout takes bindings[21] from R.id.agree, and
        // userNameInput takes bindings[10] from R.id.user_name. The leading 0 means no local
        // fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (com.valdelor.lite.custom_view.GeneralBotton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (com.al.open.SplitEditTextView) bindings[4]
            , (com.example.login.custom_view.EditTextSendCodeBtn) bindings[20]
            , (com.valdelor.lite.custom_view.GeneralBotton) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            );
        // Clearing the root's tag and then calling setRootTag replaces the layout marker with this
        // binding, so a later DataBindingUtil.getBinding on the root can find this instance.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, because with no variables there is nothing finer to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so nothing is stored, and true is returned
        // for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock lets hasPendingBindings report false afterwards. No view
            // values are written because the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
