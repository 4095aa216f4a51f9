/*
 * Binds the account screen. It copies an AccountModel's name, id card and mobile into three text
 * views and passes the same model to the included tool bar binding. A bit mask tracks what to
 * refresh: setData, or a change in one of the three observed fields, sets bits and requests a
 * rebind. executeBindings takes and clears the mask under the lock, re-registers observers only
 * when the model itself was replaced, then writes the texts and runs the tool bar's pending
 * bindings. Because the tool bar is a contained binding, invalidation, pending checks and the
 * lifecycle owner are forwarded to it.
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

public class ActivityAccountBindingImpl extends ActivityAccountBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are 13 view slots in all: the root is 0, the bound texts are 1–3, the tool bar
        // include is 4, and the id-only views are 5–12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"tool_bar"}, new int[] {4}, new int[] {R.layout.tool_bar});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are used by index in the constructor. The superclass receives the
        // views in its own parameter order, not in slot order, so a wrong index wires the wrong
        // view.
        sViewsWithIds.put(R.id.verifiedTv, 5);
        sViewsWithIds.put(R.id.rl_name, 6);
        sViewsWithIds.put(R.id.nameTv, 7);
        sViewsWithIds.put(R.id.rl_card, 8);
        sViewsWithIds.put(R.id.codeTv, 9);
        sViewsWithIds.put(R.id.auth, 10);
        sViewsWithIds.put(R.id.phoneTv, 11);
        sViewsWithIds.put(R.id.certifiedTv, 12);
    }
    private final ToolBarBinding toolBar;
    private final android.widget.TextView name;
    private final android.widget.TextView idCard;
    private final android.widget.TextView mobile;

    // bit i < 3: observed field i changed; bit 3: data; bit 4: all
    private long mDirtyFlags = -1L;

    public ActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 13-slot array that the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields. It matches registrations 0–2 in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.toolBar = (ToolBarBinding) bindings[4];
        // Registering the tool bar as a contained binding ties it to this binding, which is why
        // invalidateAll, hasPendingBindings and setLifecycleOwner below also forward to it.
        setContainedBinding(this.toolBar);
        this.name = (android.widget.TextView) bindings[1];
        this.idCard = (android.widget.TextView) bindings[2];
        this.mobile = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, replacing any pending bits. Nothing is lost: bit 16
            // alone makes both dirty checks in executeBindings true, so everything is redone.
            mDirtyFlags = 16L;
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
        // The screen counts as pending if either this mask or the tool bar still has work.
        return toolBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.AccountModel) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.AccountModel data) {
        this.mData = data;
        synchronized (this) {
            // Bit 8 marks the model as replaced. On the next pass this makes executeBindings move
            // the three observer registrations onto the new model's fields and push the model to
            // the tool bar.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Local field 0, 1 or 2 (name, id card, mobile) sets bit 1, 2 or 4. Returning true
                // tells the runtime to schedule a rebind.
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
        com.welmebex.wepay.ui.viewModel.AccountModel data = mData;
        // Registrations are redone only when the model was replaced or everything was invalidated.
        // For example, with a mask of 2 (id card changed), this block is skipped, but all three
        // texts below are still rewritten.
        if ((dirtyFlags & 8L) != 0 || (dirtyFlags & 16L) != 0) {
            updateRegistration(0, data != null ? data.getName() : null);
            updateRegistration(1, data != null ? data.getIdCard() : null);
            updateRegistration(2, data != null ? data.getMobile() : null);
        }
        // The texts are written on every pass whatever the mask says. A non-null model must return
        // non-null fields here, because get() is called on them directly.
        TextViewBindingAdapter.setText(name, data == null ? null : data.getName().get());
        TextViewBindingAdapter.setText(idCard, data == null ? null : data.getIdCard().get());
        TextViewBindingAdapter.setText(mobile, data == null ? null : data.getMobile().get());
        if ((dirtyFlags & 8L) != 0 || (dirtyFlags & 16L) != 0) {
            toolBar.setData(data);
        }
        // The tool bar's own pending changes are applied in this same pass, so both bindings show
        // the same model together.
        executeBindingsOn(toolBar);
    }
}
