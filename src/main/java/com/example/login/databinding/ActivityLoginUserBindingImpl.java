/*
 * Fills ActivityLoginUserBinding's fields from an inflated view tree and tracks whether a rebind
 * is pending. mapBindings walks the root using the static id-to-slot map and returns eleven slots,
 * with slot 0 as the root ConstraintLayout. The private constructor hands each slot to the parent
 * constructor and wraps the three ViewStubs in proxies. A single dirty flag, read and written
 * under this object's lock, is set by invalidateAll, and executeBindings clears it and rebinds
 * whichever stubs have inflated.
 */
package com.example.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;

public class ActivityLoginUserBindingImpl extends ActivityLoginUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray idIndexMap;
    static {
        INCLUDES = null;
        // Slot numbers are independent of the parent's parameter order. For example, slot 10
        // (bottom) becomes the first argument, bottomStub, and slot 1 (top) the last.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.top, 1);
        idIndexMap.put(R.id.login_phone_user, 2);
        idIndexMap.put(R.id.login_single, 3);
        idIndexMap.put(R.id.input_user, 4);
        idIndexMap.put(R.id.password, 5);
        idIndexMap.put(R.id.login, 6);
        idIndexMap.put(R.id.registered, 7);
        idIndexMap.put(R.id.retrieve_password, 8);
        idIndexMap.put(R.id.divider, 9);
        idIndexMap.put(R.id.bottom, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLoginUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 for the root and slots 1 to 10 mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, idIndexMap));
    }
    private ActivityLoginUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's actual type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , (android.view.View) bindings[9]
            , (com.example.login.custom_view.EditTextWithClearAndCodeBtn) bindings[4]
            , (android.widget.Button) bindings[6]
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , (com.example.login.custom_view.EditTextShowAndHideBtn) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Links each proxy to this binding so a layout inflated from its stub is bound along with
        // it.
        this.bottomStub.setContainingBinding(this);
        this.loginPhoneUserStub.setContainingBinding(this);
        this.loginSingleStub.setContainingBinding(this);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, after which setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending, and 1 is the only bit used here.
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
        // Stores nothing; every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so this always returns false and no
        // field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the stub pass, so an invalidateAll during that pass
            // sets it again.
            mDirtyFlags = 0;
        }
        // Each proxy's binding is null until its stub inflates, so stubs that are not inflated are
        // skipped. The order is bottom, then the two login stubs.
        if (bottomStub.getBinding() != null) {
            executeBindingsOn(bottomStub.getBinding());
        }
        if (loginPhoneUserStub.getBinding() != null) {
            executeBindingsOn(loginPhoneUserStub.getBinding());
        }
        if (loginSingleStub.getBinding() != null) {
            executeBindingsOn(loginSingleStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
