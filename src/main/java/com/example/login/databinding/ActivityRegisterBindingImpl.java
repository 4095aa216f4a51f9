/*
 * Builds ActivityRegisterBinding from an inflated view tree and tracks whether a rebind is
 * pending. mapBindings reads the static id-to-slot map and returns seventeen slots, with slot 0 as
 * the root ConstraintLayout. The private constructor passes those slots to the parent in its
 * alphabetical parameter order and wraps four ViewStubs in proxies, then links the proxies to this
 * binding. A dirty flag guarded by this object's lock starts pending through invalidateAll, and
 * executeBindings clears it and rebinds every stub that has inflated.
 */
package com.example.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray idIndexMap;
    static {
        INCLUDES = null;
        // Slot numbers here drive the constructor. For example, R.id.logo is slot 2, which becomes
        // logoStub, the fifth argument.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.main_back, 1);
        idIndexMap.put(R.id.logo, 2);
        idIndexMap.put(R.id.top, 3);
        idIndexMap.put(R.id.three_register_title, 4);
        idIndexMap.put(R.id.login_phone_user, 5);
        idIndexMap.put(R.id.login_single, 6);
        idIndexMap.put(R.id.registered_user, 7);
        idIndexMap.put(R.id.sendll, 8);
        idIndexMap.put(R.id.sendll_view, 9);
        idIndexMap.put(R.id.password, 10);
        idIndexMap.put(R.id.password2, 11);
        idIndexMap.put(R.id.parentId, 12);
        idIndexMap.put(R.id.password2_view, 13);
        idIndexMap.put(R.id.agreement_title, 14);
        idIndexMap.put(R.id.register, 15);
        idIndexMap.put(R.id.login, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 and the sixteen mapped ids at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, idIndexMap));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of numeric order to fit the parent's parameter order. For example,
        // agreementTitle comes from slot 14, login from slot 16 and top from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , (android.widget.LinearLayout) bindings[1]
            , (com.example.login.custom_view.EditTextWithClearAndCodeBtn) bindings[12]
            , (com.example.login.custom_view.EditTextShowAndHideBtn) bindings[10]
            , (com.example.login.custom_view.EditTextShowAndHideBtn) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.Button) bindings[15]
            , (com.example.login.custom_view.EditTextWithClearAndCodeBtn) bindings[7]
            , (com.example.login.custom_view.EditTextSendCodeBtn) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , (android.widget.LinearLayout) bindings[3]
            );
        // Links each proxy to this binding so a layout inflated from its stub is bound with it.
        this.loginPhoneUserStub.setContainingBinding(this);
        this.loginSingleStub.setContainingBinding(this);
        this.logoStub.setContainingBinding(this);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        // The fourth proxy is linked like the others, and all four links happen before
        // invalidateAll.
        this.threeRegisterTitleStub.setContainingBinding(this);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests the first rebind.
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
        // Stores nothing; any id and value yield true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, so an invalidateAll during the stub pass is kept for the next one.
            mDirtyFlags = 0;
        }
        // Stubs that have not inflated have a null binding and are skipped. The four are checked
        // in the order login phone user, login single, logo, then three-register title.
        if (loginPhoneUserStub.getBinding() != null) {
            executeBindingsOn(loginPhoneUserStub.getBinding());
        }
        if (loginSingleStub.getBinding() != null) {
            executeBindingsOn(loginSingleStub.getBinding());
        }
        if (logoStub.getBinding() != null) {
            executeBindingsOn(logoStub.getBinding());
        }
        if (threeRegisterTitleStub.getBinding() != null) {
            executeBindingsOn(threeRegisterTitleStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
