/*
 * Concrete binding for activity_encrypted. It maps 14 slots in one pass: the root at 0 and
 * thirteen views with ids at 1 to 13, two of which are ViewStubs wrapped in ViewStubProxy objects.
 * The layout has no variables and observes nothing, so a rebind clears a one-bit dirty flag and
 * then runs pending work on whichever title stub bindings exist. A stub that has not been
 * inflated, or that was inflated without a binding, is skipped.
 */
package com.example.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;

public class ActivityEncryptedBindingImpl extends ActivityEncryptedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the title areas come in as stubs instead.
        sIncludes = null;
        // These slot numbers decide which array entry each constructor argument reads. For
        // example, edt_one is slot 5, so edtOne is cast from bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.title_login, 2);
        sViewsWithIds.put(R.id.title_setting, 3);
        sViewsWithIds.put(R.id.encrypted_one, 4);
        sViewsWithIds.put(R.id.edt_one, 5);
        sViewsWithIds.put(R.id.view_one, 6);
        sViewsWithIds.put(R.id.encrypted_two, 7);
        sViewsWithIds.put(R.id.edt_two, 8);
        sViewsWithIds.put(R.id.view_two, 9);
        sViewsWithIds.put(R.id.encrypted_three, 10);
        sViewsWithIds.put(R.id.edt_three, 11);
        sViewsWithIds.put(R.id.encrypted_next, 12);
        sViewsWithIds.put(R.id.prompt, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEncryptedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = the root slot plus the thirteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEncryptedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. The stubs at slots 2 and 3 get new
        // ViewStubProxy wrappers rather than being stored as raw ViewStubs.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[12]
            , (com.example.login.custom_view.EncryptedBtn) bindings[4]
            , (com.example.login.custom_view.EncryptedBtn) bindings[10]
            , (com.example.login.custom_view.EncryptedBtn) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's marker tag now that mapBindings has found the view.
        this.mboundView0.setTag(null);
        // Gives each proxy this binding, so that when its stub inflates, the child binding is
        // created with this binding's component. It must be set before a stub inflates, because
        // the proxy reads it at that moment.
        this.titleLogin.setContainingBinding(this);
        this.titleSetting.setContainingBinding(this);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bit 0 is the only bit and stands for a full refresh.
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
        // The layout has no variables, so every id is accepted and nothing is stored.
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
            // The flag is cleared before the stub bindings run, so an invalidation made during the
            // pass sets a fresh bit.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates a layout that has a binding, so these
        // checks skip stubs that have not been inflated.
        if (this.titleLogin.getBinding() != null) {
            executeBindingsOn(this.titleLogin.getBinding());
        }
        if (this.titleSetting.getBinding() != null) {
            executeBindingsOn(this.titleSetting.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
