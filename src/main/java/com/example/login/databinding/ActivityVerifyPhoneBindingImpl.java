/*
 * Concrete binding for the phone-verification layout, with no variables. It resolves eight slots
 * from view ids plus the included title layout, wraps the top2 stub, and chains the title binding
 * into invalidation, pending checks, execution and lifecycle. Its only state is mDirtyFlags:
 * invalidateAll sets 0x2 and a whole-binding change in the title sets 0x1. executeBindings clears
 * both before running the child bindings.
 */
package com.example.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.example.login.R;

import com.example.login.BR;

public class ActivityVerifyPhoneBindingImpl extends ActivityVerifyPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include entry tells mapBindings that the view in slot 1 contains
        // encrypted_title_setting, whose binding goes to slot 2; slots 3 to 7 come from the ids
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
            , new String[] {"encrypted_title_setting"}
            , new int[] {2}
            , new int[] {R.layout.encrypted_title_setting});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top2, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_send, 5);
        sViewsWithIds.put(R.id.next, 6);
        sViewsWithIds.put(R.id.next_down, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityVerifyPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for watching the included title binding, and the stub in
        // slot 3 is wrapped so it can be inflated later through top2Stub.
        super(bindingComponent, root, 1
            , (com.example.login.custom_view.EditTextWithClearAndCodeBtn) bindings[4]
            , (com.example.login.custom_view.EditTextSendCodeBtn) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.example.login.databinding.EncryptedTitleSettingBinding) bindings[2]
            , new ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the title binding a child of this one.
        setContainedBinding(this.encryptedTitleSetting);
        // Links any binding inflated from the stub back to this binding.
        this.top2Stub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, then invalidates the child so it rebinds
                // in the same pass.
                mDirtyFlags = 0x2L;
        }
        encryptedTitleSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child keeps this binding reported as pending.
        if (encryptedTitleSetting.hasPendingBindings()) {
            return true;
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
        // Field id 0 is the included title binding; other ids are not observed.
        switch (localFieldId) {
            case 0 :
                return onEncryptedTitleChanged((com.example.login.databinding.EncryptedTitleSettingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onEncryptedTitleChanged(EncryptedTitleSettingBinding Binding, int fieldId) {
        // For example, a notification with BR._all marks 0x1 and returns true, while one for a
        // single property returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing reads the flags since there are no expressions; clearing them ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(encryptedTitleSetting);
        // Before the stub is inflated, getBinding is null and there is nothing to run for it.
        if ((top2Stub.getBinding()) != (null)) {
            executeBindingsOn(top2Stub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the child observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        encryptedTitleSetting.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): encryptedTitle
        flag 1 (0x2L): null
        flag mapping end*/
}
