/*
 * Concrete binding for the set-password layout, with no variables of its own. It maps an 8-slot
 * array from ids and the included title layout, wraps the top2 stub in a proxy and links both
 * child bindings to this one. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each forward to the included title binding, so the child refreshes together
 * with the parent. A stub binding is executed only once the stub has been inflated.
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

public class ActivitySettingPasswordBindingImpl extends ActivitySettingPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots, matching mapBindings below. The include entry says the view in slot 1 holds
        // encrypted_title_setting, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
            , new String[] {"encrypted_title_setting"}
            , new int[] {2}
            , new int[] {R.layout.encrypted_title_setting});
        // Ids for the remaining views, which take slots 3 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top2, 3);
        sViewsWithIds.put(R.id.new_password, 4);
        sViewsWithIds.put(R.id.new_password2, 5);
        sViewsWithIds.put(R.id.next, 6);
        sViewsWithIds.put(R.id.next_down, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySettingPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySettingPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one local field: the included title binding is watched as field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.example.login.custom_view.EditTextShowAndHideBtn) bindings[4]
            , (com.example.login.custom_view.EditTextShowAndHideBtn) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.example.login.databinding.EncryptedTitleSettingBinding) bindings[2]
            , new ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.encryptedTitleSetting);
        // Lets the binding created when the stub inflates be tied back to this one.
        this.top2Stub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, dropping any 0x1 already set, and then invalidates the included
                // binding so both rebind together.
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
        // Pending work in the title binding counts as pending here even when this binding's own
        // flags are zero.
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
        // Only field 0, the included title binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onEncryptedTitleChanged((com.example.login.databinding.EncryptedTitleSettingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onEncryptedTitleChanged(EncryptedTitleSettingBinding Binding, int fieldId) {
        // Only a change to the whole child binding, BR._all, sets flag 0x1; a single-property
        // change returns false and marks nothing.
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
        // Flags are cleared without being read because this binding has no expressions; its only
        // work is running child bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(encryptedTitleSetting);
        // getBinding stays null until the stub is inflated, so nothing runs for the stub before
        // then.
        if ((top2Stub.getBinding()) != (null)) {
            executeBindingsOn(top2Stub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        encryptedTitleSetting.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): encryptedTitle
        flag 1 (0x2L): null
        flag mapping end*/
}
