/*
 * Keeps the transfer screen and a TransferModel in sync in both directions. Inverse listeners push
 * text typed into the wallet-id and amount fields into the model's observable fields. Changes to
 * those fields, a new model, or a full invalidate set bits in mDirtyFlags. executeBindings
 * consumes the bits to refresh the texts and re-register the watched fields. It also recomputes
 * whether the add button is enabled and how opaque it is, from the amount and the model's isClick
 * flag. Clicks on the button reach the model's sure method through a reused listener.
 */
package com.welmebex.wepay.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.welmebex.wepay.BR;
import com.welmebex.wepay.R;

public class ActivityTransferBindingImpl extends ActivityTransferBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4–8 come from ids. The constructor reads slot 0 as the root, slot 1 as the
        // wallet-id edit text, slot 2 as the amount field and slot 3 as the add button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_target_walletId, 4);
        sViewsWithIds.put(R.id.tv_receiver, 5);
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.tv_symbol, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    // listeners
    private OnClickListenerImpl mDataSureAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener amountandroidTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of data.amount.get()
            //         is data.amount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amount);
            // localize variables for thread safety
            // data
            com.welmebex.wepay.ui.viewModel.TransferModel data = mData;
            // data.amount
            androidx.databinding.ObservableField<java.lang.String> dataAmount = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.amount != null
            boolean dataAmountJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataAmount = data.getAmount();

                dataAmountJavaLangObjectNull = (dataAmount) != (null);
                if (dataAmountJavaLangObjectNull) {




                    dataAmount.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Same as the amount handler, but copies the wallet-id field's text into data.targetWalletId.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of data.targetWalletId.get()
            //         is data.targetWalletId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.targetWalletId != null
            boolean dataTargetWalletIdJavaLangObjectNull = false;
            // data.targetWalletId
            androidx.databinding.ObservableField<java.lang.String> dataTargetWalletId = null;
            // data
            com.welmebex.wepay.ui.viewModel.TransferModel data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataTargetWalletId = data.getTargetWalletId();

                dataTargetWalletIdJavaLangObjectNull = (dataTargetWalletId) != (null);
                if (dataTargetWalletIdJavaLangObjectNull) {



                    dataTargetWalletId.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    public ActivityTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, covering slots 0–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots: 0 is targetWalletId, 1 is isClick read for the enabled state, 2
        // is isClick read for alpha, and 3 is amount. These match the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Drops the layout tags mapBindings used to find the bound views.
        this.add.setTag(null);
        this.amount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 appears in every mask tested by executeBindings, so a full invalidate
                // refreshes everything. It is also the only bit that installs the text watchers.
                mDirtyFlags = 0x20L;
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
        // Only the data variable is accepted; any other id returns false.
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.TransferModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.TransferModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x10 is in every mask except the watcher-only 0x20, so a new model re-reads
            // every field and rebinds the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a watched field to its dirty bit by slot number. Returning true
        // lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTargetWalletId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataIsClick((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataIsClick1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDataAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTargetWalletId(androidx.databinding.ObservableField<java.lang.String> DataTargetWalletId, int fieldId) {
        // Only BR._all, which an ObservableField reports when its value is set, marks slot 0
        // dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsClick(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsClick1(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClick1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAmount(androidx.databinding.ObservableField<java.lang.String> DataAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive while the views update set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dataSureAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick = null;
        boolean dataIsClick1Get = false;
        com.welmebex.wepay.ui.viewModel.TransferModel data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataTargetWalletId = null;
        androidx.databinding.ObservableField<java.lang.String> dataAmount = null;
        boolean dataAmountIsEmpty = false;
        java.lang.String dataTargetWalletIdGet = null;
        java.lang.String dataAmountGet = null;
        float buttonAlpha = 0f;
        boolean dataIsClickGet = false;
        boolean addEnabled = false;
        boolean addDimmed = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 covers the wallet-id field, the model and invalidate. Passing a null field
            // to updateRegistration stops watching slot 0.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (data != null) {
                        // read data.targetWalletId
                        dataTargetWalletId = data.getTargetWalletId();
                    }
                    updateRegistration(0, dataTargetWalletId);


                    if (dataTargetWalletId != null) {
                        // read data.targetWalletId.get()
                        dataTargetWalletIdGet = dataTargetWalletId.get();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (data != null) {

                        // read data::sure
                        dataSureAndroidViewViewOnClickListener = (((mDataSureAndroidViewViewOnClickListener == null) ? (mDataSureAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataSureAndroidViewViewOnClickListener).setValue(data));
                    }
            }
            // Mask 0x3e: the amount is needed for the enabled state, alpha and text, so any of
            // those causes a re-read and re-registration in slot 3.
            if ((dirtyFlags & 0x3eL) != 0) {

                    if (data != null) {
                        // read data.amount
                        dataAmount = data.getAmount();
                    }
                    updateRegistration(3, dataAmount);

                    if (dataAmount != null) {
                        // read data.amount.get()
                        dataAmountGet = dataAmount.get();
                    }
                    // read TextUtils.isEmpty(data.amount.get())
                    dataAmountIsEmpty = TextUtils.isEmpty(dataAmountGet);
                // The enabled state reads isClick only when the amount is non-empty (bit 0x40); an
                // empty amount decides the result by itself, so bit 0x80 skips that read.
                if((dirtyFlags & 0x3aL) != 0) {
                    if(dataAmountIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // The same choice for the alpha path, using bits 0x400 (read isClick) and 0x800
                // (skip it).
                if((dirtyFlags & 0x3cL) != 0) {
                    if(dataAmountIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {

                if (data != null) {
                    // read data.isClick
                    dataIsClick = data.isClick();
                }
                updateRegistration(1, dataIsClick);


                // read data.isClick.get()
                dataIsClickGet = ViewDataBinding.safeUnbox(dataIsClick != null ? dataIsClick.get() : null);
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (data != null) {
                    // read data.isClick
                    dataIsClick1 = data.isClick();
                }
                updateRegistration(2, dataIsClick1);


                // read data.isClick.get()
                dataIsClick1Get = ViewDataBinding.safeUnbox(dataIsClick1 != null ? dataIsClick1.get() : null);
        }

        // Example: amount "" gives !true, so the button is disabled. Amount "5" with isClick false
        // gives !false, so it is enabled. Amount "5" with isClick true disables it.
        if ((dirtyFlags & 0x3aL) != 0) {

                // enabled only with an amount entered and no click in progress
                addEnabled = !(dataAmountIsEmpty ? true : dataIsClickGet);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

                // read TextUtils.isEmpty(data.amount.get()) ? true : data.isClick.get()
                addDimmed = dataAmountIsEmpty ? true : dataIsClick1Get;
            if((dirtyFlags & 0x3cL) != 0) {
                if(addDimmed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // Example: amount "" gives alpha 0.3f. Amount "5" with isClick false gives 1.0f.
                buttonAlpha = (addDimmed) ? (0.3f) : (1.0f);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // View.setAlpha is available from API level 11, so older builds keep the default
            // opacity.
            if(getBuildSdkInt() >= 11) {

                this.add.setAlpha(buttonAlpha);
            }
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            this.add.setEnabled(addEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.add.setOnClickListener(dataSureAndroidViewViewOnClickListener);
        }
        // Mask 0x38 rewrites the amount text only for amount, model or invalidate changes, not
        // when only isClick changes.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, dataAmountGet);
        }
        // Only invalidateAll sets 0x20, and the constructor calls it, so the two inverse listeners
        // are installed on the first pass.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, null, null, null, amountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
        }
        // Shows the model's wallet id in the edit text whenever that field, the model or
        // invalidate is dirty.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTargetWalletIdGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.TransferModel value;
        /**
         * Returning null for a null model lets the caller install no listener at all instead of
         * one that would dereference null.
         */
        public OnClickListenerImpl setValue(com.welmebex.wepay.ui.viewModel.TransferModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's sure method. value is set whenever this
            // listener is installed, because setValue returns null otherwise.
            this.value.sure(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.targetWalletId
        flag 1 (0x2L): data.isClick
        flag 2 (0x4L): data.isClick
        flag 3 (0x8L): data.amount
        flag 4 (0x10L): data
        flag 5 (0x20L): null
        flag 6 (0x40L): TextUtils.isEmpty(data.amount.get()) == false, for enabled
        flag 7 (0x80L): TextUtils.isEmpty(data.amount.get()) == true, for enabled
        flag 8 (0x100L): dimmed == false
        flag 9 (0x200L): dimmed == true
        flag 10 (0x400L): TextUtils.isEmpty(data.amount.get()) == false, for alpha
        flag 11 (0x800L): TextUtils.isEmpty(data.amount.get()) == true, for alpha
    flag mapping end*/
}
