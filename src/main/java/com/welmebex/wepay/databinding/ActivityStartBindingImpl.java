/*
 * Binds the start screen, with two-way binding on the wallet id. The model's observable wallet id
 * fills the edit text, and a text watcher writes each edit back into that same observable. The
 * sure and open buttons get click listeners that call the model's sure and open methods. setData,
 * invalidateAll or a change reported by the observed wallet id set bits in the mask and request a
 * rebind, and executeBindings consumes them. The layout includes nothing, so there is no child
 * binding to forward to.
 */
package com.welmebex.wepay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmebex.wepay.BR;
import com.welmebex.wepay.R;

public class ActivityStartBindingImpl extends ActivityStartBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.spinner_auth, 5);
        sViewsWithIds.put(R.id.spinner_keyboard, 6);
        sViewsWithIds.put(R.id.spinner_isOnlySupportBalance, 7);
        sViewsWithIds.put(R.id.spinner_color, 8);
    }
    private final androidx.appcompat.widget.AppCompatEditText walletId;
    private final android.widget.Button sure;
    private final android.widget.Button open;

    // bit i < 1: observed field i changed; bit 1: data; bit 2: all
    private long mDirtyFlags = -1L;

    public ActivityStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 view slots: the root is 0, walletId 1, sure 2, open 3, and the id-only views
        // 4–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.walletId = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.sure = (android.widget.Button) bindings[2];
        this.open = (android.widget.Button) bindings[3];
        // An edit reaches the observable, which reports back through onFieldChange and causes a
        // rebind that sets the same text again. TextViewBindingAdapter.setText leaves the view
        // alone when the text is unchanged, which stops the round trip from looping.
        walletId.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(android.text.Editable s) {
                // Edits typed before setData are dropped, not stored for later.
                if (mData != null) mData.getWalletId().set(s.toString());
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means everything changed, and it makes the registration block in
            // executeBindings run.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Without a contained binding, only this mask decides whether work is pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.StartModel) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.StartModel data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // The only local field is 0, the wallet id, so a change sets bit 1. The text is
                // rewritten on the next pass, but the registration is left alone.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmebex.wepay.ui.viewModel.StartModel data = mData;
        // For example, a mask of 1 from an edit skips re-registration, while a mask of 2 from
        // setData moves the observer to the new model's wallet id.
        if ((dirtyFlags & 2L) != 0 || (dirtyFlags & 4L) != 0) {
            updateRegistration(0, data != null ? data.getWalletId() : null);
        }
        TextViewBindingAdapter.setText(walletId, data == null ? null : data.getWalletId().get());
        // Listeners are rebuilt on every pass as method references bound to the current model. A
        // null model clears them, so taps do nothing.
        sure.setOnClickListener(data == null ? null : data::sure);
        open.setOnClickListener(data == null ? null : data::open);
    }
}
