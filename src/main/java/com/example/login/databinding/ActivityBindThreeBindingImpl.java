/*
 * Concrete binding for activity_bind_three. It finds the layout's views in one pass, hands them to
 * the superclass fields and tracks refresh work in a dirty-flag bitmask. The static tables tell
 * mapBindings which slot of an 8-entry array each view fills, and slot 1 holds the binding of the
 * included encrypted_title_setting layout. The layout declares no variables, so a refresh only
 * clears the flags and passes execution, invalidation, pending checks and the lifecycle owner on
 * to the included binding.
 */
package com.example.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;

import com.example.login.BR;

public class ActivityBindThreeBindingImpl extends ActivityBindThreeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the include at 1 and six views with ids at 2 to 7, matching
        // the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits under the root (index 0), is known by the tag encrypted_title_setting,
        // and is stored at slot 1 as a binding of R.layout.encrypted_title_setting.
        sIncludes.setIncludes(0, 
            new String[] {"encrypted_title_setting"},
            new int[] {1},
            new int[] {R.layout.encrypted_title_setting});
        // Maps each view id to its slot so that mapBindings can place views that carry an id but
        // no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wx_title, 2);
        sViewsWithIds.put(R.id.wx, 3);
        sViewsWithIds.put(R.id.divider3, 4);
        sViewsWithIds.put(R.id.qq_title, 5);
        sViewsWithIds.put(R.id.qq, 6);
        sViewsWithIds.put(R.id.qq_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBindThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering the one observed object, the included binding,
        // as local field 0. Each cast relies on the slot numbers set in the static block; for
        // example, wx is slot 3.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (com.example.login.custom_view.SwitchButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (com.example.login.databinding.EncryptedTitleSettingBinding) bindings[1]
            , (com.example.login.custom_view.SwitchButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's marker tag now that mapBindings has used it to find this view.
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container, so that the child's rebind
        // requests go through this binding.
        setContainedBinding(this.encryptedTitleSetting);
        // Stores this binding on the root view so that later lookups for the same view return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the bit for a full refresh; flag 0 is set only when the
                // included binding reports a change. Every read and write of mDirtyFlags happens
                // under this same lock.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh reach the included layout.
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
        // The child is checked outside this binding's lock, so the lock is not held while the
        // child takes its own.
        if (encryptedTitleSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handing the owner down lets the included layout's observers follow the same lifecycle.
        encryptedTitleSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEncryptedTitleSetting((com.example.login.databinding.EncryptedTitleSettingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEncryptedTitleSetting(com.example.login.databinding.EncryptedTitleSettingBinding EncryptedTitleSetting, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0 and returns true; a change to a single
        // field id returns false.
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
        synchronized(this) {
            // The flags are cleared before the child runs, so an invalidation that arrives during
            // the pass sets fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(encryptedTitleSetting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): encryptedTitleSetting
        flag 1 (0x2L): null
    flag mapping end*/
}
