/*
 * Concrete withdraw binding. mapBindings finds the views once and puts them in a nine-slot array.
 * The included tool bar gets its own child binding. A TextWatcher writes typed text back into the
 * model's amount, so that field binds both ways. Setters and observable changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, applies the text and the click handlers, passes the model to the tool bar, and then runs
 * the tool bar's own pending bindings.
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

public class ActivityWeiWithdrawBindingImpl extends ActivityWeiWithdrawBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Slot 0 is the root. tool_bar is included inside it, and its child binding lands in slot
        // 4 of the nine.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"tool_bar"}, new int[] {4}, new int[] {R.layout.tool_bar});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions, placed in slots 5 to 8. Slots 1 to 3, the views
        // with expressions (amount, tvAllBalance, withdraw), are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
        sViewsWithIds.put(R.id.tv_symbol, 8);
    }
    private final ToolBarBinding toolBar;

    // bit i < 1: observed field i changed; bit 1: data; bit 2: all
    private long mDirtyFlags = -1L;

    public ActivityWeiWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityWeiWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.welmebex.wepay.ui.custom_view.CommonButton) bindings[3]
            );
        this.toolBar = (ToolBarBinding) bindings[4];
        setContainedBinding(this.toolBar);
        amount.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Typed text goes into the model, and that field change schedules a rebind. The rebind
            // calls TextViewBindingAdapter.setText with the same text. That adapter leaves the
            // view alone when the contents are unchanged, so the edit loop ends there and the
            // cursor is not reset.
            public void afterTextChanged(android.text.Editable s) {
                if (mData != null) mData.getAmount().set(s.toString());
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the all bit. The next executeBindings therefore re-registers the amount
            // observable and hands the model to the tool bar again.
            mDirtyFlags = 4L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included tool bar counts as well, since executeBindings also runs
        // it.
        return toolBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the tool bar binding observes with the same lifecycle owner.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.WithdrawModel) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.WithdrawModel data) {
        this.mData = data;
        synchronized (this) {
            // Bit 2 marks the model itself as replaced. notifyPropertyChanged then tells this
            // binding's own listeners about BR.data.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // ObservableField reports its changes as BR._all. The amount field is registered
                // as local field 0, so a new text sets bit 1 << 0 = 1, and any set bit makes the
                // next pass run.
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
            // The flags are read and cleared in one locked step. A change that arrives during the
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmebex.wepay.ui.viewModel.WithdrawModel data = mData;
        if ((dirtyFlags & 2L) != 0 || (dirtyFlags & 4L) != 0) {
            // Runs only when the model was replaced or everything was invalidated. The old model's
            // amount stops being watched and the new one's is watched instead, or nothing is
            // watched if the model is null.
            updateRegistration(0, data != null ? data.getAmount() : null);
        }
        // Runs on every pass, including amount-only changes. A null model clears the text.
        TextViewBindingAdapter.setText(amount, data == null ? null : data.getAmount().get());
        tvAllBalance.setOnClickListener(data == null ? null : data::withdrawAll);
        withdraw.setOnClickListener(data == null ? null : data::sure);
        if ((dirtyFlags & 2L) != 0 || (dirtyFlags & 4L) != 0) {
            // The tool bar reads this same model as a BaseVM, for its title and its back button.
            toolBar.setData(data);
        }
        // Applies the tool bar's pending bindings now, within this pass, rather than waiting for a
        // separate frame.
        executeBindingsOn(toolBar);
    }
}
