/*
 * Binds the password login layout and routes its three clickable views to a LoginViewModel. The
 * constructor maps eight views, creates one BindingClickListener per click target with ids 1 to 3,
 * and queues a full rebind. executeBindings attaches those listeners when the full-rebind flag is
 * set. Each click ends in _internalCallbackOnClick, which reads the current mViewModel at that
 * moment. For that reason, setting or replacing the view model never requires the listeners to be
 * attached again.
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
import app.net.LoginViewModel;

/**
 * Implementing ClickCallback lets the three listeners share one dispatch method, which tells them
 * apart by source id.
 */
public class ActivityLogininputpasswordBindingImpl extends ActivityLogininputpasswordBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four ids to slots 4 through 7; slots 0 to 3 hold the tagged root and the tagged back,
     * login and agreement views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.tv_xie_yi, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityLogininputpasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root at 0, three tagged views at 1 to 3, and four id-mapped views
        // at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLogininputpasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (EditText) bindings[6]
            , (GeneralBotton) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Clearing the layout tags on the root and the three tagged views leaves the root free for
        // setRootTag to store this binding.
        this.llBack.setTag(null);
        this.tvAgreement.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.btnLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        // The listeners are created before invalidateAll, so executeBindings never attaches a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag, and only that bit makes executeBindings attach
                // the click listeners.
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
        // Id 15 is the only variable this binding accepts; any other id returns false and leaves
        // the state unchanged.
        if (15 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the new model, but executeBindings does not act on that bit alone,
            // because clicks read mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        // Id 15 here matches the variable id checked in setVariable.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the listeners are attached; after only
        // setViewModel they are 0x1, and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llBack.setOnClickListener(mCallback1);
            this.tvAgreement.setOnClickListener(mCallback3);
            this.btnLogin.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Each case copies mViewModel into a local before the null check, so a concurrent
    // setViewModel(null) cannot clear it between the check and the call; a click while no model is
    // set does nothing.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Source id 1 comes from mCallback1, which is set on llBack.
                viewModel.back();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Source id 2 comes from mCallback2, which is set on btnLogin.
                viewModel.login();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Source id 3 comes from mCallback3, which is set on tvAgreement.
                viewModel.showAgreement();
            }
            break;
        }
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
