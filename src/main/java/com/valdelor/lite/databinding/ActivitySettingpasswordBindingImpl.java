/*
 * Concrete binding for activity_settingpassword: it finds the layout's views, hooks click
 * listeners to the back layout and the confirm button, and forwards those clicks to the current
 * presenter. State lives in mDirtyFlags, guarded by synchronized(this): setPresenter and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the bits
 * before acting. Only bit 0x2, set by invalidateAll, attaches the listeners; a new presenter needs
 * no rebinding because _internalCallbackOnClick reads the presenter field when each click arrives.
 */
package com.valdelor.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivitySettingpasswordBindingImpl extends ActivitySettingpasswordBinding implements app.net.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 1 and 2 have no entry, so
        // mapBindings locates the back layout and confirm button by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.tv_xie_yi, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySettingpasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root ConstraintLayout, 1 to 6 are the views handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingpasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (com.valdelor.lite.custom_view.GeneralBotton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The binding tags on these views were needed only for lookup in mapBindings, so they are
        // cleared; setRootTag then marks the root with this binding.
        this.backLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.net.BindingClickListener(this, 2);
        mCallback1 = new app.net.BindingClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2 so the first executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 19 is the presenter's variable id; any other id returns false and changes nothing.
        if (19 == variableId) {
            setPresenter((app.net.PasswordPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable app.net.PasswordPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 alone does not change any view: with flags 0x1, executeBindings finds 0x1 &
            // 0x2 equal to 0 and leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // 19 is the binding id of the presenter variable
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so no field change
     * ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setPresenter that runs
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backLayout.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.net.PasswordPresenter Presenter = presenter;
        // Id 1 comes from the back layout's listener and 2 from the confirm button's; when no
        // presenter is set, a click does nothing.
        if (sourceId == 1) {
            if (Presenter != null) {
                Presenter.back();
            }
        } else if (sourceId == 2) {
            if (Presenter != null) {
                Presenter.confirm();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
