/*
 * Keeps two text inputs in two-way sync with the model's requestId and walletId ObservableFields.
 * From those values it enables and dims three buttons, and it attaches click handlers that forward
 * to the model's transfer, send and rejection methods. setData, onFieldChange (when a watched
 * field is set) and invalidateAll only OR bits into mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits in one step and updates only
 * the views whose inputs changed. Text typed into either input flows back through the inverse
 * listeners into the same fields.
 */
package com.welmebex.wepay.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmebex.wepay.BR;
import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.viewModel.AcceptModel;

public class ActivityAcceptBindingImpl extends ActivityAcceptBinding {

    /**
     * No included layouts. sViewsWithIds maps the ids of views without binding expressions to
     * slots 6 to 10 of the array that mapBindings fills.
     */
    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.requestId, 6);
        sViewsWithIds.put(R.id.runningWaterTv, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.rl_wallet, 9);
        sViewsWithIds.put(R.id.receiverID, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mboundView1 is the requestId input and mboundView2 the walletId input; mboundView3 and
     * mboundView5 are buttons.
     */
    @NonNull
    private final AppCompatEditText mboundView1;
    @NonNull
    private final AppCompatEditText mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final Button mboundView5;
    // listeners
    private OnClickListenerImpl2 mDataRejectionAndroidViewViewOnClickListener;
    /**
     * Each listener stub is created on first use and then reused, with setValue pointing it at the
     * current model.
     */
    private OnClickListenerImpl mDataSendAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDataTransferAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the requestId input's text changes and copies the text into data.requestId;
        // with no model or no field, the text stays only in the view.
        @Override
        public void onChange() {
            // data.requestId.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            AcceptModel data = mData;
            if (data != null) {
                ObservableField<String> dataRequestId = data.getRequestId();
                if (dataRequestId != null) {
                    dataRequestId.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same rule for the walletId input, writing into data.walletId.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // data.walletId.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            AcceptModel data = mData;
            if (data != null) {
                ObservableField<String> dataWalletId = data.getWalletId();
                if (dataWalletId != null) {
                    dataWalletId.set(callbackArg_0);
                }
            }
        }
    };

    // dirty flags: 0x1 data.walletId, 0x2 data.requestId, 0x4 data, 0x8 initial bind
    private long mDirtyFlags = -1L;

    public ActivityAcceptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 11-slot array, filled from the views' binding
        // tags and from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAcceptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two watched local fields, 0 for walletId and 1 for requestId, matching
        // onFieldChange; slot 4 becomes the parent's send field.
        super(bindingComponent, root, 2
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[7]
            , (Button) bindings[4]
            , (View) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        // Replaces the -1L start value with only the initial-bind bit, so the first
        // executeBindings refreshes every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial-bind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the data variable is known; any other id returns false and leaves the binding
        // untouched.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((AcceptModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable AcceptModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both fields, rebuild the click listeners and
            // re-register the watched fields against the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataWalletId((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataRequestId((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataWalletId(ObservableField<String> DataWalletId, int fieldId) {
        // Only a whole-object notification counts, which an ObservableField sends when its value
        // is set; bit 0x1 then marks walletId, and true tells the caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRequestId(ObservableField<String> DataRequestId, int fieldId) {
        // Same rule for requestId, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made while this pass runs sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> dataWalletId = null;
        ObservableField<String> dataRequestId = null;
        String dataWalletIdGet = null;
        String dataRequestIdGet = null;
        boolean dataWalletIdGetEmpty = false;
        boolean dataRequestIdGetEmpty = false;
        // alpha and enabled state of the buttons that depend on data.requestId only
        float dataRequestIdAlpha = 0;
        boolean dataRequestIdNotEmpty = false;
        // alpha and enabled state of mboundView5, which needs both ids
        boolean idsMissing = true;
        boolean idsPresent = false;
        float idsAlpha = 0;
        View.OnClickListener dataRejectionAndroidViewViewOnClickListener = null;
        View.OnClickListener dataSendAndroidViewViewOnClickListener = null;
        View.OnClickListener dataTransferAndroidViewViewOnClickListener = null;
        AcceptModel data = mData;

        // Every pass with any of the four input bits reads walletId, whichever input changed.
        if ((dirtyFlags & 0xfL) != 0) {
            if (data != null) {
                dataWalletId = data.getWalletId();
            }
            // Registering slot 0 against the current field, or null, moves the change listener
            // from an old model's field to the new one, so later walletId.set calls reach
            // onFieldChange.
            updateRegistration(0, dataWalletId);

            if (dataWalletId != null) {
                dataWalletIdGet = dataWalletId.get();
            }
            dataWalletIdGetEmpty = TextUtils.isEmpty(dataWalletIdGet);
            // Bits 0x40 and 0x80 record whether walletId holds text; 0x40 decides below whether
            // requestId must also be read for the combined check.
            if (dataWalletIdGetEmpty) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            // Listeners are refreshed only when the model changed or on the initial bind; a null
            // model leaves all three null, so the buttons lose their click handlers.
            if ((dirtyFlags & 0xcL) != 0 && data != null) {
                // read data::send
                dataSendAndroidViewViewOnClickListener = (((mDataSendAndroidViewViewOnClickListener == null) ? (mDataSendAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataSendAndroidViewViewOnClickListener).setValue(data));
                // read data::transfer
                dataTransferAndroidViewViewOnClickListener = (((mDataTransferAndroidViewViewOnClickListener == null) ? (mDataTransferAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataTransferAndroidViewViewOnClickListener).setValue(data));
                // read data::rejection
                dataRejectionAndroidViewViewOnClickListener = (((mDataRejectionAndroidViewViewOnClickListener == null) ? (mDataRejectionAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataRejectionAndroidViewViewOnClickListener).setValue(data));
            }
            // requestId is read here only when it, the model or the initial bind changed. For
            // example, an empty requestId gives alpha 0.3 and disabled, while any text gives 1.0
            // and enabled.
            if ((dirtyFlags & 0xeL) != 0) {
                if (data != null) {
                    dataRequestId = data.getRequestId();
                }
                updateRegistration(1, dataRequestId);

                if (dataRequestId != null) {
                    dataRequestIdGet = dataRequestId.get();
                }
                dataRequestIdGetEmpty = TextUtils.isEmpty(dataRequestIdGet);
                if (dataRequestIdGetEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                // read TextUtils.isEmpty(data.requestId.get()) ? 0.3f : 1.0f
                dataRequestIdAlpha = ((dataRequestIdGetEmpty) ? (0.3f) : (1.0f));
                dataRequestIdNotEmpty = !dataRequestIdGetEmpty;
            }
        }
        // data.requestId is only needed here when data.walletId is not empty
        if ((dirtyFlags & 0x40L) != 0) {
            if (data != null) {
                dataRequestId = data.getRequestId();
            }
            updateRegistration(1, dataRequestId);
            if (dataRequestId != null) {
                dataRequestIdGet = dataRequestId.get();
            }
            dataRequestIdGetEmpty = TextUtils.isEmpty(dataRequestIdGet);
            if ((dirtyFlags & 0xeL) != 0) {
                if (dataRequestIdGetEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // idsMissing stays true while walletId is empty, so requestId only matters once a wallet
        // id is present. For example, walletId W with an empty requestId gives alpha 0.3 and
        // disabled, and both non-empty give 1.0 and enabled.
        if ((dirtyFlags & 0xfL) != 0) {
            if (!dataWalletIdGetEmpty) {
                idsMissing = dataRequestIdGetEmpty;
            }
            dirtyFlags |= idsMissing ? 0x200L : 0x100L;
            idsPresent = !idsMissing;
            idsAlpha = idsMissing ? 0.3f : 1.0f;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The requestId input text, mboundView3 and the send field's button follow requestId
            // alone.
            TextViewBindingAdapter.setText(this.mboundView1, dataRequestIdGet);
            this.mboundView3.setEnabled(dataRequestIdNotEmpty);
            this.send.setEnabled(dataRequestIdNotEmpty);
            // setAlpha needs API level 11, so older devices get only the enabled state.
            if (getBuildSdkInt() >= 11) {
                this.mboundView3.setAlpha(dataRequestIdAlpha);
                this.send.setAlpha(dataRequestIdAlpha);
            }
        }
        // Text watchers are attached only on the initial bind; later passes leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // walletId text is rewritten on walletId, model or initial-bind changes, but not on
        // requestId-only changes.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dataWalletIdGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // mboundView3 calls transfer, mboundView5 calls send, and the send field's button
                // calls rejection.
                this.mboundView3.setOnClickListener(dataTransferAndroidViewViewOnClickListener);
                this.mboundView5.setOnClickListener(dataSendAndroidViewViewOnClickListener);
                this.send.setOnClickListener(dataRejectionAndroidViewViewOnClickListener);
        }
        // mboundView5 is at full alpha and enabled only when both ids have text.
        if ((dirtyFlags & 0xfL) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.mboundView5.setAlpha(idsAlpha);
            }
            this.mboundView5.setEnabled(idsPresent);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        /**
         * Holds the model whose rejection method a click calls. setValue returns null for a null
         * model, so the button gets no listener rather than one without a model.
         */
        private AcceptModel value;

        public OnClickListenerImpl2 setValue(AcceptModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.rejection(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to the model's transfer method.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private AcceptModel value;

        public OnClickListenerImpl1 setValue(AcceptModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.transfer(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to the model's send method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AcceptModel value;

        public OnClickListenerImpl setValue(AcceptModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.send(arg0);
        }
    }
}
