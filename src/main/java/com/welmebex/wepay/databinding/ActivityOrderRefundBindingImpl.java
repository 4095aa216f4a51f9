/*
 * Binds the order refund screen to an OrderRefund model: two edit texts show the model's
 * oriSerialNumber and amount observable strings and write user edits back to them, and a button's
 * enabled state, alpha and click handler follow those values. setData, invalidateAll and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose inputs changed. Edits written back
 * by the inverse listeners reach onFieldChange through the registrations that executeBindings
 * makes, which marks the views dirty again.
 */
package com.welmebex.wepay.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmebex.wepay.BR;
import com.welmebex.wepay.R;

public class ActivityOrderRefundBindingImpl extends ActivityOrderRefundBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slots 4 to 8 are id-only
        // views for the superclass, while slots 0 to 3 are the tagged views bound below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.requestId, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.rl_wallet, 6);
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.tv_symbol, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private OnClickListenerImpl mDataRefundAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called from the text watcher on amount; copies the typed text into data.amount, and
        // drops it silently when no model is set or its amount field is null.
        @Override
        public void onChange() {
            // Inverse of data.amount.get()
            //         is data.amount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amount);
            // localize variables for thread safety
            // data
            com.welmebex.wepay.ui.viewModel.OrderRefund data = mData;
            // data.amount != null
            boolean dataAmountJavaLangObjectNull = false;
            // data.amount
            androidx.databinding.ObservableField<java.lang.String> dataAmount = null;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataAmount = data.getAmount();

                dataAmountJavaLangObjectNull = (dataAmount) != (null);
                if (dataAmountJavaLangObjectNull) {




                    dataAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the serial number edit text into data.oriSerialNumber, with the same
     * silent skip on a null model or field.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.oriSerialNumber.get()
            //         is data.oriSerialNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // data.oriSerialNumber
            androidx.databinding.ObservableField<java.lang.String> dataOriSerialNumber = null;
            // data.oriSerialNumber != null
            boolean dataOriSerialNumberJavaLangObjectNull = false;
            // data
            com.welmebex.wepay.ui.viewModel.OrderRefund data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataOriSerialNumber = data.getOriSerialNumber();

                dataOriSerialNumberJavaLangObjectNull = (dataOriSerialNumber) != (null);
                if (dataOriSerialNumberJavaLangObjectNull) {




                    dataOriSerialNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Structure for dirty flags.
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view into a 9-slot array, holding the tagged views and the id
     * views listed in sViewsWithIds.
     */
    public ActivityOrderRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOrderRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 is oriSerialNumber and id 1 is amount,
        // matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            );
        // The tags that let mapBindings find these views are cleared once the views are held in
        // fields.
        this.amount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings pass has flag 0x8 set, evaluating every
        // expression and installing the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone passes every 0xc, 0xd, 0xe and 0xf
                // mask, and it is the only bit that installs the text watchers.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than BR.data, telling the caller that the variable does
        // not belong to this layout.
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.OrderRefund) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.OrderRefund Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0x4 falls inside the 0xc, 0xd, 0xe and 0xf masks, so a new model refreshes
            // every bound view and re-registers both field listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the serial number field, 1
        // for the amount field.
        switch (localFieldId) {
            case 0 :
                return onChangeDataOriSerialNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataOriSerialNumber(androidx.databinding.ObservableField<java.lang.String> DataOriSerialNumber, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the serial number dirty
        // (0x1); other ids are reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAmount(androidx.databinding.ObservableField<java.lang.String> DataAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x2 marks the amount dirty; it falls inside the 0xe and 0xf masks, so
                    // it refreshes the amount text and the button alpha but not the enabled state.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data.amount
        androidx.databinding.ObservableField<java.lang.String> dataAmount = null;
        // data.amount.get()
        java.lang.String dataAmountGetValue = null;
        // data.oriSerialNumber.get()
        java.lang.String dataOriSerialNumberGetValue = null;
        // data.oriSerialNumber
        androidx.databinding.ObservableField<java.lang.String> dataOriSerialNumber = null;
        // TextUtils.isEmpty(data.oriSerialNumber.get())
        boolean dataOriSerialNumberGetValueTextUtilsIsEmpty = false;
        // TextUtils.isEmpty(data.amount.get())
        boolean dataAmountGetValueTextUtilsIsEmpty = false;
        // TextUtils.isEmpty(data.oriSerialNumber.get()) || TextUtils.isEmpty(data.amount.get())
        boolean dataOriSerialNumberEmptyOrAmountEmpty = true;
        float btnRefundAndroidViewAlphaDataOriSerialNumberEmptyFloat03f10f = 0;
        // data::refund
        OnClickListenerImpl dataRefundAndroidViewViewOnClickListener = null;
        // data
        com.welmebex.wepay.ui.viewModel.OrderRefund data = mData;
        // !TextUtils.isEmpty(data.oriSerialNumber.get())
        boolean btnRefundAndroidViewEnabledDataOriSerialNumberEmptyTrueDataOriSerialNumberEmptyAmountEmpty = false;



        // 0xf means any outside change; the serial number is read in every case because both
        // enabled and alpha depend on it.
        if ((dirtyFlags & 0xfL) != 0) {


            if (data != null) {
                // read data.getOriSerialNumber()
                dataOriSerialNumber = data.getOriSerialNumber();
            }

                // Moves the slot-0 listener onto the field of the current model, so that after
                // setData the new model's field is the one being watched.
                updateRegistration(0, dataOriSerialNumber);

            if (dataOriSerialNumber != null) {
                // read data.oriSerialNumber.get()
                dataOriSerialNumberGetValue = dataOriSerialNumber.get();
            }
            // read TextUtils.isEmpty(data.oriSerialNumber.get())
            dataOriSerialNumberGetValueTextUtilsIsEmpty = TextUtils.isEmpty(dataOriSerialNumberGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(dataOriSerialNumberGetValueTextUtilsIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0x100 records that the serial number is non-empty, which is the only case where the
            // amount's emptiness must be checked below; with an empty serial the || already holds.
            if((dirtyFlags & 0xfL) != 0) {
                if(dataOriSerialNumberGetValueTextUtilsIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // The click listener depends only on the model object (data or invalidate, 0xc); a
            // single OnClickListenerImpl is reused and only its target is changed.
            if ((dirtyFlags & 0xcL) != 0) {
                if (data != null) {
                    if (mDataRefundAndroidViewViewOnClickListener == null) {
                        mDataRefundAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // read data.refund(view)
                    dataRefundAndroidViewViewOnClickListener = mDataRefundAndroidViewViewOnClickListener.setValue(data);
                }
            }

            // 0xe covers amount, data or invalidate, the cases in which the amount text must be
            // re-read and pushed to the amount view.
            if ((dirtyFlags & 0xeL) != 0) {


                if (data != null) {
                    // read data.getAmount()
                    dataAmount = data.getAmount();
                }

                    updateRegistration(1, dataAmount);

                if (dataAmount != null) {
                    // read data.amount.get()
                    dataAmountGetValue = dataAmount.get();
                }
            }
        }

        // The enabled state ignores the amount: serial "A1" with amount "" gives an enabled
        // button, although the alpha computed below is 0.3.
        if ((dirtyFlags & 0xdL) != 0) {
            // read !TextUtils.isEmpty(data.oriSerialNumber.get())
            btnRefundAndroidViewEnabledDataOriSerialNumberEmptyTrueDataOriSerialNumberEmptyAmountEmpty = !dataOriSerialNumberGetValueTextUtilsIsEmpty;
        }

        // Re-reads the amount when the serial is non-empty, because the 0xe block is skipped when
        // only the serial changed (flags 0x1), and re-registers slot 1 so the amount stays
        // watched.
        if ((dirtyFlags & 0x100L) != 0) {


            if (data != null) {
                // read data.getAmount()
                dataAmount = data.getAmount();
            }

                updateRegistration(1, dataAmount);

            if (dataAmount != null) {
                // read data.amount.get()
                dataAmountGetValue = dataAmount.get();
            }


            // read TextUtils.isEmpty(data.amount.get())
            dataAmountGetValueTextUtilsIsEmpty = TextUtils.isEmpty(dataAmountGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // The flag starts true, so an empty serial keeps it true without reading the
                // amount; otherwise it becomes the amount's emptiness. Serial "A1" and amount "5"
                // give false and alpha 1.0, and amount "" gives 0.3.
                if (!dataOriSerialNumberGetValueTextUtilsIsEmpty) {
                    dataOriSerialNumberEmptyOrAmountEmpty = dataAmountGetValueTextUtilsIsEmpty;
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(dataOriSerialNumberEmptyOrAmountEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read (TextUtils.isEmpty(data.oriSerialNumber.get()) || TextUtils.isEmpty(data.amount.get())) ? 0.3f : 1.0f
            btnRefundAndroidViewAlphaDataOriSerialNumberEmptyFloat03f10f = (dataOriSerialNumberEmptyOrAmountEmpty) ? (0.3f) : (1.0f);
        }

        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, dataAmountGetValue);
        }
        // Watchers are attached only on passes started by invalidateAll, since nothing else sets
        // 0x8, so normal rebinds do not stack extra watchers.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataOriSerialNumberGetValue);
            this.mboundView3.setEnabled(btnRefundAndroidViewEnabledDataOriSerialNumberEmptyTrueDataOriSerialNumberEmptyAmountEmpty);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives null when no model is set, because setValue returns null then, so the
            // button is left without a click handler.
            this.mboundView3.setOnClickListener(dataRefundAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // setAlpha is only applied when the build SDK is 11 or higher.
            if (getBuildSdkInt() >= 11) {

                    this.mboundView3.setAlpha(btnRefundAndroidViewAlphaDataOriSerialNumberEmptyFloat03f10f);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose refund(View) is called when the button is clicked; it is replaced on
         * each rebind that sees a new model.
         */
        private com.welmebex.wepay.ui.viewModel.OrderRefund value;
        public OnClickListenerImpl setValue(com.welmebex.wepay.ui.viewModel.OrderRefund value) {
            this.value = value;
            // Returning null for a null model lets executeBindings hand null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.refund(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): data.oriSerialNumber
        flag 1 (0x2L): data.amount
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(data.oriSerialNumber.get()) is false
        flag 5 (0x20L): TextUtils.isEmpty(data.oriSerialNumber.get()) is true
        flag 6 (0x40L): TextUtils.isEmpty(data.oriSerialNumber.get()) || TextUtils.isEmpty(data.amount.get()) is false
        flag 7 (0x80L): TextUtils.isEmpty(data.oriSerialNumber.get()) || TextUtils.isEmpty(data.amount.get()) is true
        flag 8 (0x100L): TextUtils.isEmpty(data.oriSerialNumber.get()) is false, data.amount is read
        flag 9 (0x200L): TextUtils.isEmpty(data.oriSerialNumber.get()) is true
    flag mapping end*/
}
