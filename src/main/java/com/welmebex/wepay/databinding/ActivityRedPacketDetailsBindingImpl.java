/*
 * Keeps a red-packet details screen in step with an AcceptModel. Two edit texts show the model's
 * requestId and walletId observable fields and write user edits back into them. Three buttons get
 * click listeners that forward to the model's transfer, send and rejection methods. setData,
 * invalidateAll and onFieldChange record changes as bits in mDirtyFlags, and executeBindings later
 * takes and clears those bits under the lock and redraws only the views they cover. Button enabled
 * state and alpha depend on whether the ids are empty.
 */
package com.welmebex.wepay.databinding;

import android.text.TextUtils;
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
import com.welmebex.wepay.ui.viewModel.AcceptModel;

public class ActivityRedPacketDetailsBindingImpl extends ActivityRedPacketDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get array slots 6 to 8. Slots 0 to 5
        // hold the root and the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.requestId, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.rl_wallet, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private OnClickListenerImpl mDataSendAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDataTransferAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDataRejectionAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.requestId.get()
            //         is data.requestId.set((String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // data
            com.welmebex.wepay.ui.viewModel.AcceptModel data = mData;
            // data.requestId != null
            boolean dataRequestIdJavaLangObjectNull = false;
            // data.requestId
            androidx.databinding.ObservableField<java.lang.String> dataRequestId = null;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataRequestId = data.getRequestId();

                dataRequestIdJavaLangObjectNull = (dataRequestId) != (null);
                if (dataRequestIdJavaLangObjectNull) {




                    // A set to a new value notifies the field's observers. The registration under
                    // local id 1 turns that into flag 0x2, so the text and buttons are redrawn on
                    // the next pass.
                    dataRequestId.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for mboundView2 into data.walletId, which comes back as flag 0x1 through
     * local id 0.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.walletId.get()
            //         is data.walletId.set((String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // data
            com.welmebex.wepay.ui.viewModel.AcceptModel data = mData;
            // data.walletId
            androidx.databinding.ObservableField<java.lang.String> dataWalletId = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.walletId != null
            boolean dataWalletIdJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataWalletId = data.getWalletId();

                dataWalletIdJavaLangObjectNull = (dataWalletId) != (null);
                if (dataWalletIdJavaLangObjectNull) {




                    dataWalletId.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityRedPacketDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 9 binding slots. mapBindings fills the array by tag and by the id table
        // above before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRedPacketDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observables registered in executeBindings:
        // walletId as id 0 and requestId as id 1.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only used to locate these views in the layout, so they are cleared once
        // the views are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the initial model state into
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 alone. Every group in executeBindings tests a mask
                // containing 0x8 (0xf, 0xe, 0xd, 0xc or 0x8 itself), so all views are refreshed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.AcceptModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.AcceptModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0x4 reaches every group in executeBindings except the text watcher setup, which
            // keys on 0x8 alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is walletId and 1 is
        // requestId. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataWalletId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataRequestId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataWalletId(androidx.databinding.ObservableField<java.lang.String> DataWalletId, int fieldId) {
        // Only a whole-object notification (BR._all) counts. ObservableField.set notifies that
        // way, so a new walletId value raises flag 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRequestId(androidx.databinding.ObservableField<java.lang.String> DataRequestId, int fieldId) {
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
        // Flags are copied and zeroed under the lock, so changes that arrive during this pass
        // start a new batch instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AcceptModel data = mData;
        ObservableField<String> dataWalletId = null;
        String dataWalletIdGet = null;
        boolean dataWalletIdEmpty = false;
        ObservableField<String> dataRequestId = null;
        String dataRequestIdGet = null;
        boolean dataRequestIdEmpty = false;
        boolean dataRequestIdNotEmpty = false;
        float dataRequestIdEmptyAlpha = 0.0f;
        // TextUtils.isEmpty(data.walletId.get()) ? true : TextUtils.isEmpty(data.requestId.get())
        boolean dataWalletIdEmptyOrDataRequestIdEmpty = true;
        boolean dataBothFilled = false;
        float dataBothFilledAlpha = 0.0f;
        OnClickListenerImpl dataSendAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 dataTransferAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 dataRejectionAndroidViewViewOnClickListener = null;

        // Any dirty bit recomputes the wallet-id state. The bits 0x10 to 0x200 added below only
        // mark which branch each emptiness test took.
        if ((dirtyFlags & 0xfL) != 0) {
            if (data != null) {
                // read data.walletId
                dataWalletId = data.getWalletId();
            }
            // Registers local id 0 on the current walletId field, or drops the registration when
            // there is no model, so a replaced model's old field no longer raises flags.
            updateRegistration(0, dataWalletId);

            if (dataWalletId != null) {
                // read data.walletId.get()
                dataWalletIdGet = dataWalletId.get();
            }
            // TextUtils.isEmpty treats null and a zero-length string alike, so a missing model or
            // field counts as an empty wallet id.
            dataWalletIdEmpty = TextUtils.isEmpty(dataWalletIdGet);
            if ((dirtyFlags & 0xfL) != 0) {
                if (dataWalletIdEmpty) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Listeners are rebuilt only when the model is replaced or on a full refresh. Each
            // listener object is created once and reused, and setValue points it at the current
            // model.
            if ((dirtyFlags & 0xcL) != 0) {
                if (data != null) {
                    // read data::send
                    dataSendAndroidViewViewOnClickListener = (((mDataSendAndroidViewViewOnClickListener == null) ? (mDataSendAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataSendAndroidViewViewOnClickListener).setValue(data));
                    // read data::transfer
                    dataTransferAndroidViewViewOnClickListener = (((mDataTransferAndroidViewViewOnClickListener == null) ? (mDataTransferAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataTransferAndroidViewViewOnClickListener).setValue(data));
                    // read data::rejection
                    dataRejectionAndroidViewViewOnClickListener = (((mDataRejectionAndroidViewViewOnClickListener == null) ? (mDataRejectionAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDataRejectionAndroidViewViewOnClickListener).setValue(data));
                }
            }
            // Request-id state is read here only for a requestId, model or full-refresh change
            // (mask 0xe), not for a walletId change alone.
            if ((dirtyFlags & 0xeL) != 0) {
                if (data != null) {
                    // read data.requestId
                    dataRequestId = data.getRequestId();
                }
                updateRegistration(1, dataRequestId);

                if (dataRequestId != null) {
                    // read data.requestId.get()
                    dataRequestIdGet = dataRequestId.get();
                }
                dataRequestIdEmpty = TextUtils.isEmpty(dataRequestIdGet);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (dataRequestIdEmpty) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Example: an empty or null requestId gives alpha 0.3 and disables mboundView3 and
                // send; any non-empty value gives alpha 1.0 and enables them.
                dataRequestIdEmptyAlpha = ((dataRequestIdEmpty) ? (0.3f) : (1.0f));
                dataRequestIdNotEmpty = !dataRequestIdEmpty;
            }
        }
        // the request id is also needed when the wallet id is not empty
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs whenever the wallet id is non-empty. After a walletId-only change the 0xe block
            // above was skipped, so without this read dataRequestIdEmpty would keep its default
            // false and the both-filled test would pass even for an empty request id.
            if (data != null) {
                dataRequestId = data.getRequestId();
            }
            updateRegistration(1, dataRequestId);

            if (dataRequestId != null) {
                dataRequestIdGet = dataRequestId.get();
            }
            dataRequestIdEmpty = TextUtils.isEmpty(dataRequestIdGet);
            if ((dirtyFlags & 0xeL) != 0) {
                if (dataRequestIdEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // An empty wallet id leaves the result at its initial true without consulting the
            // request id. Example: walletId non-empty and requestId empty gives true, so
            // mboundView5 is disabled at alpha 0.3; both non-empty gives false, so it is enabled
            // at 1.0.
            if (!dataWalletIdEmpty) {
                dataWalletIdEmptyOrDataRequestIdEmpty = dataRequestIdEmpty;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (dataWalletIdEmptyOrDataRequestIdEmpty) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            dataBothFilled = !dataWalletIdEmptyOrDataRequestIdEmpty;
            dataBothFilledAlpha = ((dataWalletIdEmptyOrDataRequestIdEmpty) ? (0.3f) : (1.0f));
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // Only the request-id views are touched here, so a walletId-only change leaves them as
            // they are.
            TextViewBindingAdapter.setText(this.mboundView1, dataRequestIdGet);
            this.mboundView3.setEnabled(dataRequestIdNotEmpty);
            this.send.setEnabled(dataRequestIdNotEmpty);
            // setAlpha exists from API 11 on, hence the build check.
            if (getBuildSdkInt() >= 11) {

                    this.mboundView3.setAlpha(dataRequestIdEmptyAlpha);
                    this.send.setAlpha(dataRequestIdEmptyAlpha);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watchers that feed the two write-back listeners are attached only on a full
            // refresh (0x8), not each time setData swaps the model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The wallet text is rebound for walletId, model or full-refresh changes (mask 0xd),
            // not for requestId ones.
            TextViewBindingAdapter.setText(this.mboundView2, dataWalletIdGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // mboundView3 calls transfer, mboundView5 calls send and the send view calls
            // rejection. With no model, all three listeners are null and clicks do nothing.
            this.mboundView3.setOnClickListener(dataTransferAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(dataSendAndroidViewViewOnClickListener);
            this.send.setOnClickListener(dataRejectionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if (getBuildSdkInt() >= 11) {

                    this.mboundView5.setAlpha(dataBothFilledAlpha);
            }
            this.mboundView5.setEnabled(dataBothFilled);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose send is called on click. setValue returns null for a null model,
         * so the view gets no listener instead of one holding null.
         */
        private com.welmebex.wepay.ui.viewModel.AcceptModel value;
        public OnClickListenerImpl setValue(com.welmebex.wepay.ui.viewModel.AcceptModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.send(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as the listener above, calling transfer.
         */
        private com.welmebex.wepay.ui.viewModel.AcceptModel value;
        public OnClickListenerImpl1 setValue(com.welmebex.wepay.ui.viewModel.AcceptModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.transfer(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same pattern, calling rejection.
         */
        private com.welmebex.wepay.ui.viewModel.AcceptModel value;
        public OnClickListenerImpl2 setValue(com.welmebex.wepay.ui.viewModel.AcceptModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rejection(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.walletId
        flag 1 (0x2L): data.requestId
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(data.requestId.get()) is false
        flag 5 (0x20L): TextUtils.isEmpty(data.requestId.get()) is true
        flag 6 (0x40L): TextUtils.isEmpty(data.walletId.get()) is false
        flag 7 (0x80L): TextUtils.isEmpty(data.walletId.get()) is true
        flag 8 (0x100L): wallet id or request id empty is false
        flag 9 (0x200L): wallet id or request id empty is true
    flag mapping end*/
}
