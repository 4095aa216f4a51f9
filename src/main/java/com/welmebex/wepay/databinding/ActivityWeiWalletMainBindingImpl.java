/*
 * Binds the wallet's main screen. It shows the MainModel's observable amount, sends taps on seven
 * entries (recharge, withdraw, bill, red packet, card, account and settings) to the matching model
 * methods, and passes the model to the included tool bar. setData, invalidateAll or an amount
 * change set bits in the mask and request a rebind. executeBindings clears the mask, re-registers
 * the amount observer only when the model was replaced, rewrites the text and listeners, then runs
 * the tool bar's pending bindings.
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

public class ActivityWeiWalletMainBindingImpl extends ActivityWeiWalletMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are 28 view slots: the root is 0, amount 1, withdraw 2, redPacket 3, the tool bar
        // include 4, and the id-only views 5–27.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[] {"tool_bar"}, new int[] {4}, new int[] {R.layout.tool_bar});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5–27 are read by index in the constructor and passed to the superclass in its own
        // parameter order.
        sViewsWithIds.put(R.id.ll_head, 5);
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.text1, 7);
        sViewsWithIds.put(R.id.ll_recharge, 8);
        sViewsWithIds.put(R.id.text2, 9);
        sViewsWithIds.put(R.id.text3, 10);
        sViewsWithIds.put(R.id.text4, 11);
        sViewsWithIds.put(R.id.text5, 12);
        sViewsWithIds.put(R.id.ll_bill, 13);
        sViewsWithIds.put(R.id.iv_icon_order_detail, 14);
        sViewsWithIds.put(R.id.text6, 15);
        sViewsWithIds.put(R.id.iv_red_package_detail, 16);
        sViewsWithIds.put(R.id.text7, 17);
        sViewsWithIds.put(R.id.rl_card, 18);
        sViewsWithIds.put(R.id.iv_my_bank_card, 19);
        sViewsWithIds.put(R.id.text8, 20);
        sViewsWithIds.put(R.id.rl_account, 21);
        sViewsWithIds.put(R.id.iv_account, 22);
        sViewsWithIds.put(R.id.text9, 23);
        sViewsWithIds.put(R.id.rl_settings, 24);
        sViewsWithIds.put(R.id.iv_setting, 25);
        sViewsWithIds.put(R.id.text10, 26);
        sViewsWithIds.put(R.id.text11, 27);
    }
    private final ToolBarBinding toolBar;
    private final android.widget.TextView amount;
    /**
     * withdraw and redPacket are held as plain View because only a click listener is ever set on
     * them.
     */
    private final android.view.View withdraw;
    private final android.view.View redPacket;

    // bit i < 1: observed field i changed; bit 1: data; bit 2: all
    private long mDirtyFlags = -1L;

    public ActivityWeiWalletMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 28 slots in one walk of the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActivityWeiWalletMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the amount. The 23 views follow in the superclass's
        // parameter order, grouped by type (images, linear layouts, relative layouts, texts), not
        // by slot order. Changing an index here silently wires the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            );
        this.toolBar = (ToolBarBinding) bindings[4];
        setContainedBinding(this.toolBar);
        this.amount = (android.widget.TextView) bindings[1];
        this.withdraw = (android.view.View) bindings[2];
        this.redPacket = (android.view.View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means everything changed. Assigning it replaces pending bits, and it makes
            // both dirty checks in executeBindings true.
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
        // Work waiting only in the tool bar also counts as pending for this screen.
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
            setData((com.welmebex.wepay.ui.viewModel.MainModel) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.MainModel data) {
        this.mData = data;
        synchronized (this) {
            // Bit 2 marks the model as replaced. It triggers re-registration of the amount
            // observer and a push of the model to the tool bar.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // The amount is local field 0, so a change sets bit 1. That alone only makes the
                // next pass rewrite the text and the listeners.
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
        com.welmebex.wepay.ui.viewModel.MainModel data = mData;
        // For example, a mask of 1 (amount changed) skips this block, while a mask of 2 or 4 moves
        // the observer to the current model's amount.
        if ((dirtyFlags & 2L) != 0 || (dirtyFlags & 4L) != 0) {
            updateRegistration(0, data != null ? data.getAmount() : null);
        }
        // The amount is written on every pass whatever the mask says. A non-null model must return
        // a non-null getAmount().
        TextViewBindingAdapter.setText(amount, data == null ? null : data.getAmount().get());
        // All seven listeners are rebuilt on every pass as method references bound to the current
        // model. A null model clears them all. llRecharge, llBill, rlCard, rlAccount and
        // rlSettings are superclass fields; withdraw and redPacket are held here.
        llRecharge.setOnClickListener(data == null ? null : data::recharge);
        withdraw.setOnClickListener(data == null ? null : data::withdraw);
        llBill.setOnClickListener(data == null ? null : data::bill);
        redPacket.setOnClickListener(data == null ? null : data::redPacket);
        rlCard.setOnClickListener(data == null ? null : data::myCard);
        rlAccount.setOnClickListener(data == null ? null : data::account);
        rlSettings.setOnClickListener(data == null ? null : data::settings);
        if ((dirtyFlags & 2L) != 0 || (dirtyFlags & 4L) != 0) {
            // The tool bar gets the model only when the model was replaced or everything was
            // invalidated.
            toolBar.setData(data);
        }
        // This runs the tool bar's pending bindings in the same pass, even when this mask was
        // empty.
        executeBindingsOn(toolBar);
    }
}
