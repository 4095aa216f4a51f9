/*
 * Concrete binding for the phone-number screen. It fills eight binding slots, attaches back and
 * next click listeners on a full rebind, and routes clicks to the PhoneNumberViewModel held in
 * mViewModel. A click arrives in _internalCallbackOnClick with source id 1 for back and 2 for
 * next. The model is read at that moment, so replacing it needs no listener change. Dirty flags,
 * guarded by the instance lock, pass work from invalidateAll and setViewModel to executeBindings.
 */
package com.valdelor.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.BindingClickListener;
import app.net.PhoneNumberViewModel;

public class ActivityVerifyPhoneNumberBindingImpl extends ActivityVerifyPhoneNumberBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 3 to 7, while slots 0 to 2 are the root, back layout and next button;
        // for example, R.id.phone lands in slot 7, which the constructor casts to phoneEdit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdelor.lite.R.id.imageView2, 3);
        sViewsWithIds.put(com.valdelor.lite.R.id.textView2, 4);
        sViewsWithIds.put(com.valdelor.lite.R.id.phonell, 5);
        sViewsWithIds.put(com.valdelor.lite.R.id.textView4, 6);
        sViewsWithIds.put(com.valdelor.lite.R.id.phone, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener nextCallback;
    @Nullable
    private final android.view.View.OnClickListener backCallback;

    public ActivityVerifyPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, all of which the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.valdelor.lite.custom_view.GeneralBotton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The base constructor has assigned backLayout and nextButton before these calls reach
        // them.
        this.backLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        backCallback = new BindingClickListener(this, 1);
        nextCallback = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests only 0x2, so this flag is what makes the listeners attach.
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
        // Id 13 is the id setViewModel announces; other ids return false, and a value that is not
        // a PhoneNumberViewModel makes the cast throw.
        if (13 == variableId) {
            setViewModel((PhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, which executeBindings does not test, so the listeners stay as they
            // are; the new model takes effect because clicks read mViewModel when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps any flag set mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backLayout.setOnClickListener(backCallback);
            this.nextButton.setOnClickListener(nextCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The local copy keeps the null check and the call on the same model; with none
                // set, the click is ignored.
                PhoneNumberViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.back();
                }
                break;
            }
            case 2: {
                PhoneNumberViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.next();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 view model changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
