/*
 * Concrete binding for the login-password screen, which has no variables of its own; its only
 * bound content is an included title layout. The static tables tell mapBindings that slot 1 holds
 * the included encrypted_title_setting binding and that slots 2 and 3 hold the password field and
 * the next button. Invalidation, pending-binding checks, the lifecycle owner and executeBindings
 * all forward to the title binding. A title change reported with field id 0 sets flag 0x1 through
 * onFieldChange.
 */
package com.valdelor.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;

public class ActivityVerifyLoginPasswordBindingImpl extends ActivityVerifyLoginPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot count passed to mapBindings; the entry at index 0 says the
        // root in slot 0 contains the encrypted_title_setting layout, whose binding goes to slot
        // 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"encrypted_title_setting"},
            new int[] {1},
            new int[] {R.layout.encrypted_title_setting});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.psw, 2);
        sViewsWithIds.put(R.id.next, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityVerifyLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the title binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.example.login.custom_view.EditTextShowAndHideBtn) bindings[2]
            , (com.example.login.databinding.EncryptedTitleSettingBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the title binding as contained in this one; executeBindings then runs it through
        // executeBindingsOn.
        setContainedBinding(this.titleSetting);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title binding is invalidated too, so a single full rebind refreshes both.
        titleSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, even when this binding's own flags are
        // clear.
        if (titleSetting.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title observes the same lifecycle.
        titleSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleSetting((com.example.login.databinding.EncryptedTitleSettingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleSetting(com.example.login.databinding.EncryptedTitleSettingBinding TitleSetting, int fieldId) {
        // Only field id 0 marks a change; any other id returns false and sets no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, since no view here depends on them; the only
            // work is the title binding's own pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleSetting);
    }
    // dirty flags: 0x1 included title changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
