/*
 * Concrete binding for fragment_me. It resolves every view into a slot array, hands the slots to
 * the parent constructor, and tracks pending work with a dirty-flag word guarded by this object's
 * lock. The static id table decides which slot each view lands in, and the private constructor
 * then casts the slots in the parent's parameter order. The five listener setters, reached
 * directly or through setVariable, only store their argument, and executeBindings only clears the
 * flags, so a rebind writes to no view.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    /**
     * Null: mapBindings is given no included-layout table, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because it
        // holds the root, so the ids fill slots 1 to 34. For example, R.id.riv_image goes to slot
        // 7, which the private constructor casts to CornersGifView and passes as avatarImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_personal_bg, 1);
        sViewsWithIds.put(R.id.ll_nick_name, 2);
        sViewsWithIds.put(R.id.tv_nick_name, 3);
        sViewsWithIds.put(R.id.iv_sex, 4);
        sViewsWithIds.put(R.id.tvId, 5);
        sViewsWithIds.put(R.id.cd_image, 6);
        sViewsWithIds.put(R.id.riv_image, 7);
        sViewsWithIds.put(R.id.ll_sign, 8);
        sViewsWithIds.put(R.id.tv_signature, 9);
        sViewsWithIds.put(R.id.tv_my_sign, 10);
        sViewsWithIds.put(R.id.iv_click_er_code, 11);
        sViewsWithIds.put(R.id.click_er_code_Iv, 12);
        sViewsWithIds.put(R.id.click_er_code_Tv, 13);
        sViewsWithIds.put(R.id.ll_wallet, 14);
        sViewsWithIds.put(R.id.walletIv, 15);
        sViewsWithIds.put(R.id.tv_wallet, 16);
        sViewsWithIds.put(R.id.ll_wallet_right, 17);
        sViewsWithIds.put(R.id.iv_edit_info, 18);
        sViewsWithIds.put(R.id.edit_info_iv, 19);
        sViewsWithIds.put(R.id.tv_edit_info, 20);
        sViewsWithIds.put(R.id.accountAndSecurityRl, 21);
        sViewsWithIds.put(R.id.accountAndSecurityIv, 22);
        sViewsWithIds.put(R.id.accountAndSecurityTv, 23);
        sViewsWithIds.put(R.id.accountIv, 24);
        sViewsWithIds.put(R.id.redAccount, 25);
        sViewsWithIds.put(R.id.ll_setting, 26);
        sViewsWithIds.put(R.id.settingIv, 27);
        sViewsWithIds.put(R.id.tv_set, 28);
        sViewsWithIds.put(R.id.right, 29);
        sViewsWithIds.put(R.id.red, 30);
        sViewsWithIds.put(R.id.ll_wei_pay, 31);
        sViewsWithIds.put(R.id.microWalletIv, 32);
        sViewsWithIds.put(R.id.tv_set_up, 33);
        sViewsWithIds.put(R.id.ll_yi_pay_right, 34);
    }

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 passed to mapBindings is the array length: 34 id-mapped views plus the root in
        // slot 0. A new view needs both a table entry and a larger count, or its slot index falls
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is tracked, which is why onFieldChange returns
        // false. The argument order must match the parent constructor. For example, the fourth
        // view argument is slot 24 (R.id.accountIv), and it becomes accountIcon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (com.valdelor.module_base.costom_view.CornersGifView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            );
        // Clears the layout marker tag left on the root after view lookup.
        this.scrollRoot.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding(root) can later return
        // it.
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones starting value with a
        // single flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
                mDirtyFlags = 0x20L;
        }
        // Asks the base class to schedule executeBindings; it is called after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids as assigned in the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and drops to false only when the id matches none of the five listeners; a
        // false result tells the caller this layout has no such variable. A value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setQrCodeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setWalletClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setNickNameClickListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setPersonalInfoClickListener((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setSettingClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonalInfoClickListener(@Nullable android.view.View.OnClickListener PersonalInfoClickListener) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and this binding
        // attaches the listener to no view.
        this.mPersonalInfoClickListener = PersonalInfoClickListener;
    }
    @Override
    public void setNickNameClickListener(@Nullable android.view.View.OnClickListener NickNameClickListener) {
        this.mNickNameClickListener = NickNameClickListener;
    }
    @Override
    public void setSettingClickListener(@Nullable android.view.View.OnClickListener SettingClickListener) {
        this.mSettingClickListener = SettingClickListener;
    }
    @Override
    public void setQrCodeClickListener(@Nullable android.view.View.OnClickListener QrCodeClickListener) {
        this.mQrCodeClickListener = QrCodeClickListener;
    }
    @Override
    public void setWalletClickListener(@Nullable android.view.View.OnClickListener WalletClickListener) {
        this.mWalletClickListener = WalletClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields, no observable is ever registered to report here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, so hasPendingBindings returns false afterwards; no view
            // values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
