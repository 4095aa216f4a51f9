/*
 * Binds the update-password layout. It pulls the LinearLayout root and four views out of the
 * inflated tree and hands those four to the base class fields. No variables or observable fields
 * are bound, so a rebind only clears the dirty flag. mDirtyFlags, read and written under
 * synchronized(this), is the only mutable state and tells the framework whether a rebind is still
 * pending.
 */
package com.valdelor.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityUpdatePwdBindingImpl extends ActivityUpdatePwdBinding  {

    /**
     * sIncludes is null because no included layouts are declared. sViewsWithIds maps each view id
     * to its slot in the bindings array, and slot 0 holds the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_old_pwd, 1);
        sViewsWithIds.put(R.id.et_new_pwd, 2);
        sViewsWithIds.put(R.id.et_pwd_again, 3);
        sViewsWithIds.put(R.id.btn_submit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUpdatePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, one more than the highest index 4 in
        // sViewsWithIds, before the private constructor splits it into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 4 becomes
        // btnSubmit and slot 2 becomes etNewPwd.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.example.login.custom_view.EditTextShowAndHideBtn) bindings[2]
            , (com.example.login.custom_view.EditTextShowAndHideBtn) bindings[1]
            , (com.example.login.custom_view.EditTextShowAndHideBtn) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after it has been mapped. setRootTag then records this binding on
        // the root view so a later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags. This call replaces that
        // with the single full-rebind bit and schedules the first pass.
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
            // Reading under the same lock used by the writers means a flag set on another thread
            // is seen here.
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
            // Nothing in this layout depends on data, so executing bindings only clears the flag.
            // After that, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x1L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
