/*
 * Binds the views of one layout, which holds a LinearLayout, a TextView, a SmartRefreshLayout, a
 * RecyclerView and two view stubs, and tracks whether a rebind is pending. The static map gives
 * each view id a slot. mapBindings fills a seven-slot array with slot 0 as the root, and the
 * private constructor casts each slot into the parent's fields. A dirty flag guarded by this
 * object's lock records pending work, and executeBindings clears it before rebinding whatever the
 * two stubs have inflated.
 */
package com.example.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;

public class ActivityEncryptedQustionBindingImpl extends ActivityEncryptedQustionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray idIndexMap;
    static {
        INCLUDES = null;
        // Slots start at 1 because slot 0 of the bindings array holds the root view.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.title, 1);
        idIndexMap.put(R.id.title_login, 2);
        idIndexMap.put(R.id.title_setting, 3);
        idIndexMap.put(R.id.title2, 4);
        idIndexMap.put(R.id.refresh, 5);
        idIndexMap.put(R.id.list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityEncryptedQustionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, idIndexMap));
    }
    private ActivityEncryptedQustionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 hold ViewStubs, so they are wrapped in proxies instead of being cast
        // directly. The argument order must match the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links both proxies to this binding, so a layout inflated from either stub is bound along
        // with it.
        viewStubOne.setContainingBinding(this);
        viewStubTwo.setContainingBinding(this);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first rebind.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // The flag is cleared before the stub work, so an invalidateAll during that work leaves it
        // set for another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A stub that has not inflated has no binding and is skipped.
        if (viewStubOne.getBinding() != null) {
            executeBindingsOn(viewStubOne.getBinding());
        }
        if (viewStubTwo.getBinding() != null) {
            executeBindingsOn(viewStubTwo.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
