/*
 * Keeps the order-pay views in step with an OrderPayModel in both directions. setData and
 * field-change callbacks set bits in mDirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits, reads only the model fields whose bits are set, and writes text, button
 * alpha, enabled state and the click listener. Edits in the amount, description and remark fields
 * flow back into the model through three InverseBindingListeners attached on the first full bind.
 * The add button is dimmed to 0.3 and disabled when amount or description is empty or isClick is
 * true, and its clicks reach the model's sure method through OnClickListenerImpl.
 */
package com.welmebex.wepay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmebex.wepay.BR;
import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.viewModel.OrderPayModel;

public class ActivityOrderPayBindingImpl extends ActivityOrderPayBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 14 of the bindings array; slots 0 to 4 are the views that carry
     * binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_face, 5);
        sViewsWithIds.put(R.id.tv_color_tip, 6);
        sViewsWithIds.put(R.id.spinner_payMode, 7);
        sViewsWithIds.put(R.id.rl_target_walletId, 8);
        sViewsWithIds.put(R.id.tv_receiver, 9);
        sViewsWithIds.put(R.id.rl_remark, 10);
        sViewsWithIds.put(R.id.tv_remark, 11);
        sViewsWithIds.put(R.id.card_view, 12);
        sViewsWithIds.put(R.id.tv, 13);
        sViewsWithIds.put(R.id.tv_symbol, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows data.description: executeBindings writes it under mask 0x68 and
     * mboundView1androidTextAttrChanged copies edits back.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    /**
     * Shows data.remark: written under mask 0x64 and read back by
     * mboundView2androidTextAttrChanged.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    // listeners
    private OnClickListenerImpl mDataSureAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener amountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to data.amount
            String text = TextViewBindingAdapter.getTextString(amount);
            // Reads mData at the moment of the edit; with no model or a null field the typed text
            // is not stored anywhere.
            OrderPayModel data = mData;
            if (data != null) {
                ObservableField<String> dataAmount = data.getAmount();
                if (dataAmount != null) {
                    // The set notifies the registration in slot 4, which sets bit 0x10, so amount
                    // text and button state are re-evaluated on the next pass.
                    dataAmount.set(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to data.description
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            // Same null handling as the amount listener; storing the text marks slot 3 dirty and
            // refreshes the button state.
            OrderPayModel data = mData;
            if (data != null) {
                ObservableField<String> dataDescription = data.getDescription();
                if (dataDescription != null) {
                    dataDescription.set(text);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to data.remark
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            // Remark edits only mark slot 2, which feeds nothing but the remark text.
            OrderPayModel data = mData;
            if (data != null) {
                ObservableField<String> dataRemark = data.getRemark();
                if (dataRemark != null) {
                    dataRemark.set(text);
                }
            }
        }
    };

    public ActivityOrderPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 15 slots, one per bound or id-carrying view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Each captured view's tag is cleared once it has been read into the binding.
        this.add.setTag(null);
        this.amount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from that view later.
        setRootTag(root);
        // Schedules the first full pass before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x40 is inside every mask executeBindings tests, so the
                // next pass refreshes everything and also attaches the text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // data is the only variable this layout has; any other id returns false so callers know it
        // was not applied.
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.OrderPayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.OrderPayModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x20 is part of the masks for the listener, all three texts and both button
            // properties, so a new model is read in full.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 0 and 1 both watch
        // data.isClick, one for enabled state and one for alpha.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsClick((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataIsClick1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsClick(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClick, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only that id marks the slot;
        // returning true asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsClick1(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClick1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 feeds only the alpha path, through mask 0x7a.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRemark(androidx.databinding.ObservableField<java.lang.String> DataRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 only refreshes the remark text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDescription(androidx.databinding.ObservableField<java.lang.String> DataDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 affects the description text and, through 0x7a and 0x79, the button
                    // state.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAmount(androidx.databinding.ObservableField<java.lang.String> DataAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 affects the amount text and the button state.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRemarkGet = null;
        java.lang.String dataDescriptionGet = null;
        java.lang.String dataAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataRemark = null;
        androidx.databinding.ObservableField<java.lang.String> dataDescription = null;
        androidx.databinding.ObservableField<java.lang.String> dataAmount = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick2 = null;
        java.lang.Boolean dataIsClick = null;
        java.lang.Boolean dataIsClick1Get2 = null;
        boolean androidTextEmptyDataAmountGet1 = false;
        boolean androidTextEmptyDataDescriptionGet1 = false;
        boolean androidTextEmptyDataAmountGetAndroidTextEmptyDataDescriptionGet = false;
        boolean textEmptyDataIsClick1Value = false;
        boolean dataIsClickValue1 = false;
        boolean dataIsClick1Value1 = false;
        float addAlpha = 0.0f;
        boolean addEnabled = false;
        OnClickListenerImpl dataSureAndroidViewViewOnClickListener = null;
        // A local copy keeps one model for the whole pass even if setData runs meanwhile.
        com.welmebex.wepay.ui.viewModel.OrderPayModel data = mData;

        // 0x7f covers every slot bit plus 0x20 and 0x40; with none set, no model field is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x60L) != 0) {
                    if (data != null) {
                        // read data::sure
            if (mDataSureAndroidViewViewOnClickListener == null) {
                // One listener is created lazily and reused; later passes only swap the model
                // inside it.
                mDataSureAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            dataSureAndroidViewViewOnClickListener = mDataSureAndroidViewViewOnClickListener.setValue(data);
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (data != null) {
                        // read data.remark
                        dataRemark = data.getRemark();
                    }
                    // Moves slot 2 onto the current remark field so later set calls mark 0x4; a
                    // null field leaves the slot observing nothing.
                    updateRegistration(2, dataRemark);


                    if (dataRemark != null) {
                        // read data.remark.get()
                        dataRemarkGet = dataRemark.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (data != null) {
                        // read data.description
                        dataDescription = data.getDescription();
                    }
                    updateRegistration(3, dataDescription);


                    if (dataDescription != null) {
                        // read data.description.get()
                        dataDescriptionGet = dataDescription.get();
                    }
            }
            // Amount is read whenever anything feeding the button state changed, not just the
            // amount itself.
            if ((dirtyFlags & 0x7bL) != 0) {


                    if (data != null) {
                        // read data.amount
                        dataAmount = data.getAmount();
                    }
                    updateRegistration(4, dataAmount);


                    if (dataAmount != null) {
                        // read data.amount.get()
                        dataAmountGet = dataAmount.get();
                    }


                    // read TextUtils.isEmpty(data.amount.get())
                    androidTextEmptyDataAmountGet1 = android.text.TextUtils.isEmpty(dataAmountGet);
                    // 0x200 and 0x400 live only in the local dirtyFlags; 0x200, meaning amount is
                    // filled, is what makes the description check below run.
                    if(androidTextEmptyDataAmountGet1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }
        }

        // Mirrors the short-circuit in the expression: description only matters when amount is
        // filled, e.g. amount "12" with description "" yields empty true.
        if ((dirtyFlags & 0x200L) != 0) {


                if (data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                }
                updateRegistration(3, dataDescription);


                if (dataDescription != null) {
                    // read data.description.get()
                    dataDescriptionGet = dataDescription.get();
                }


                // read TextUtils.isEmpty(data.description.get())
                androidTextEmptyDataDescriptionGet1 = android.text.TextUtils.isEmpty(dataDescriptionGet);
        }

        // Combined flag is true when either text is empty; if amount is empty,
        // androidTextEmptyDataDescriptionGet1 stays false but is never consulted.
        if ((dirtyFlags & 0x7bL) != 0) {

                // read TextUtils.isEmpty(data.amount.get()) ? true : TextUtils.isEmpty(data.description.get())
                androidTextEmptyDataAmountGetAndroidTextEmptyDataDescriptionGet = ((androidTextEmptyDataAmountGet1) ? (true) : (androidTextEmptyDataDescriptionGet1));
            // 0x80 means both texts are filled, so isClick must be read for alpha.
            if((dirtyFlags & 0x7aL) != 0) {
                if(androidTextEmptyDataAmountGetAndroidTextEmptyDataDescriptionGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // 0x2000 means both texts are filled, so isClick must be read for the enabled state.
            if((dirtyFlags & 0x79L) != 0) {
                if(androidTextEmptyDataAmountGetAndroidTextEmptyDataDescriptionGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Reads isClick through slot 0; safeUnbox turns a null value into false, counting it as
        // not clicked.
        if ((dirtyFlags & 0x2000L) != 0) {


            if (data != null) {
                // read data.isClick
                dataIsClick2 = data.isClick();
            }
            updateRegistration(0, dataIsClick2);


            if (dataIsClick2 != null) {
                // read data.isClick.get()
                dataIsClick = dataIsClick2.get();
            }


            // read safeUnbox(data.isClick.get())
            dataIsClickValue1 = androidx.databinding.ViewDataBinding.safeUnbox(dataIsClick);
        }
        // Same read through slot 1, used only for alpha.
        if ((dirtyFlags & 0x80L) != 0) {


                if (data != null) {
                    // read data.isClick
                    dataIsClick1 = data.isClick();
                }
                updateRegistration(1, dataIsClick1);


                if (dataIsClick1 != null) {
                    // read data.isClick.get()
                    dataIsClick1Get2 = dataIsClick1.get();
                }


                // read safeUnbox(data.isClick.get())
                dataIsClick1Value1 = androidx.databinding.ViewDataBinding.safeUnbox(dataIsClick1Get2);
        }

        // Example: amount "12", description "lunch", isClick false gives alpha 1.0; an empty
        // description or isClick true gives 0.3.
        if ((dirtyFlags & 0x7aL) != 0) {

                // read textEmpty ? true : safeUnbox(data.isClick.get())
                textEmptyDataIsClick1Value = ((androidTextEmptyDataAmountGetAndroidTextEmptyDataDescriptionGet) ? (true) : (dataIsClick1Value1));
                if(textEmptyDataIsClick1Value) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // read (textEmpty ? true : safeUnbox(data.isClick.get())) ? 0.3f : 1.0f
                addAlpha = ((textEmptyDataIsClick1Value) ? (0.3f) : (1.0f));
        }
        // Same condition negated: the button is enabled only when both texts are filled and
        // isClick is false.
        if ((dirtyFlags & 0x79L) != 0) {

                // read !(textEmpty ? true : safeUnbox(data.isClick.get()))
                addEnabled = !((androidTextEmptyDataAmountGetAndroidTextEmptyDataDescriptionGet) ? (true) : (dataIsClickValue1));
        }

        if ((dirtyFlags & 0x7aL) != 0) {

            // View.setAlpha exists from API 11; below that the alpha is left unchanged.
            if(getBuildSdkInt() >= 11) {
                add.setAlpha(addAlpha);
            }
        }
        if ((dirtyFlags & 0x79L) != 0) {

                add.setEnabled(addEnabled);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The listener is null when the model is null, so the button then has no click
            // handler.
            this.add.setOnClickListener(dataSureAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Mask 0x70 refreshes the amount text on a new model, a first pass or an amount
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, dataAmountGet);
        }
        // Watchers are attached only on a full invalidate, so setData does not attach them again.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Mask 0x68 refreshes the description text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, dataDescriptionGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Mask 0x64 refreshes the remark text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, dataRemarkGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.OrderPayModel value;
        /**
         * Returns null for a null model so no handler is installed rather than one that would call
         * through null.
         */
        public OnClickListenerImpl setValue(com.welmebex.wepay.ui.viewModel.OrderPayModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set whenever this instance is installed, because setValue returns it only
            // for a non-null model.
            this.value.sure(arg0); 
        }
    }
    // dirty flag: one bit per observed field, 0x20 for data, 0x40 for the initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
