/*
 * Binds the verification-code screen to a VerificationViewModel. It locates seven views, hands
 * them to the base binding, and wires the back layout and submit button to click listeners. A
 * click reaches _internalCallbackOnClick with source id 1 or 2 and calls back() or submit() on
 * whichever model is set at that moment. Dirty flags, guarded by the instance lock, carry work
 * from invalidateAll and the setter to executeBindings, which attaches the listeners only on a
 * full rebind.
 */
package com.valdelor.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.BindingClickListener;
import app.net.VerificationViewModel;

public class ActivityVerificationCodeBindingImpl extends ActivityVerificationCodeBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 6 of the seven-slot bindings array; the constructor casts
        // these to the image, label, phone and code views, while slots 0 to 2 hold the root, back
        // layout and submit button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdelor.lite.R.id.imageView2, 3);
        sViewsWithIds.put(com.valdelor.lite.R.id.textView8, 4);
        sViewsWithIds.put(com.valdelor.lite.R.id.phone, 5);
        sViewsWithIds.put(com.valdelor.lite.R.id.code, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener submitCallback;
    @Nullable
    private final android.view.View.OnClickListener backCallback;

    public ActivityVerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, one slot for each index from 0 to 6 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.valdelor.lite.custom_view.vcedittext.VerificationCodeEditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The base constructor has already assigned backLayout and submitButton, so both exist
        // before their tags are cleared here.
        this.backLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        submitCallback = new BindingClickListener(this, 2);
        backCallback = new BindingClickListener(this, 1);
        // Sets the full-rebind flag so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1, which executeBindings never tests
                // anyway.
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
        // Only id 20, the id setVerificationViewModel announces, is accepted; any other id returns
        // false and leaves the model untouched, and a value of another type makes the cast throw.
        if (20 == variableId) {
            setVerificationViewModel((VerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerificationViewModel(@Nullable VerificationViewModel ViewModel) {
        // Only flag 0x1 is set, and executeBindings ignores it. The new model still takes effect
        // because onClick reads mVerificationViewModel at click time.
        this.mVerificationViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during binding sets a
        // fresh flag for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; a later model change leaves them in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backLayout.setOnClickListener(backCallback);
            this.submitButton.setOnClickListener(submitCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // The local copy keeps the null check and the call on the same model; with no
                // model set, the click does nothing.
                VerificationViewModel viewModel = mVerificationViewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
            case 1: {
                VerificationViewModel viewModel = mVerificationViewModel;
                if (viewModel != null) {
                    viewModel.back();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 view model changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
