/*
 * Concrete reset-password binding. It finds the layout's views once and attaches click listeners
 * to the back layout and the submit button on the first binding pass. Each click goes to whatever
 * presenter is current at that moment. The only state shared across calls is mDirtyFlags, guarded
 * by synchronized(this): setPresenter and invalidateAll set bits, and executeBindings takes and
 * clears them. Because listeners reach mPresenter at click time, replacing the presenter never
 * requires reattaching them.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.GeneralBotton;

import app.net.BindingClickListener;
import app.net.ResetPasswordPresenter;

public class ActivityResetPasswordsBindingImpl extends ActivityResetPasswordsBinding
    implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 (root, back layout, submit
        // button) have no entry here; mapBindings places them from their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.password, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener submitClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;

    public ActivityResetPasswordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each index 0 to 5 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[3]
            , (EditText) bindings[5]
            , (GeneralBotton) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the tags mapBindings matched on, so these views carry no tag after binding.
        this.backLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 match the cases in _internalCallbackOnClick that call submit and back.
        submitClickListener = new BindingClickListener(this, 2);
        backClickListener = new BindingClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just the initial-binding bit
        // and schedules executeBindings.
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
        // 16 is the id this class uses for the presenter, the same id passed to
        // notifyPropertyChanged. Any other id returns false and leaves state unchanged.
        if (16 == variableId) {
            setPresenter((ResetPasswordPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ResetPasswordPresenter Presenter) {
        this.mPresenter = Presenter;
        // Example: after construction the flags are 0x2. Setting a presenter before the first pass
        // makes them 0x3, and a later change makes them only 0x1.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and zeroes the flags in one locked step, so a setPresenter that arrives during the
        // pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial-binding bit attaches listeners. With flags 0x1 from a later
        // setPresenter, 0x1 & 0x2 is 0 and nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backLayout.setOnClickListener(backClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // Reads the field once into a local so the null check and the call see the same
                // presenter. A null presenter turns the click into a no-op.
                ResetPasswordPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.back();
                }
                break;
            }
            case 2: {
                ResetPasswordPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.submit();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L presenter changed, 0x2L initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
