/*
 * Binds the open-wallet form to an OpenWalletModel. Three edit texts show the model's mobile,
 * idCardNo and name fields and copy typed text back into them, a button forwards clicks to the
 * model's sure method, and an included tool bar receives the same model. setData, invalidateAll
 * and onFieldChange set bits in mDirtyFlags under the object lock. executeBindings takes and
 * clears that mask, then refreshes only the views whose bits are set. The button is enabled only
 * when all three fields are non-empty and MobileNumberChecker.isValid accepts the mobile, and
 * every pass ends by running the tool bar's own bindings.
 */
package com.welmebex.wepay.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.welmebex.wepay.BR;
import com.welmebex.wepay.R;

import app.net.MobileNumberChecker;

public class ActivityOpenWalletBindingImpl extends ActivityOpenWalletBinding  {

    /**
     * Describes the 11 binding slots: slot 0 is the root layout, which includes the tool_bar
     * layout whose binding lands in slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no expression to slots 6 to 10, so mapBindings still collects
     * them for the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {5},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verifiedTv, 6);
        sViewsWithIds.put(R.id.openTv, 7);
        sViewsWithIds.put(R.id.nameTv, 8);
        sViewsWithIds.put(R.id.codeTv, 9);
        sViewsWithIds.put(R.id.phoneTv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nested tool bar binding; this class forwards invalidation, pending checks, lifecycle owner
     * and execution to it by hand.
     */
    @Nullable
    private final com.welmebex.wepay.databinding.ToolBarBinding mboundView01;
    // variables
    @Nullable
    private OnClickListenerImpl mDataSureAndroidViewViewOnClickListener;

    public ActivityOpenWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an 11-slot array using the two tables above, and
        // the private constructor pulls each view out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOpenWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can register, matching slots 0 to 2
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.welmebex.wepay.ui.custom_view.CommonButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Tags on bound views only served to locate them during mapBindings, so they are cleared
        // once the views are in hand.
        this.add.setTag(null);
        this.codeEt.setTag(null);
        this.etInputPhone.setTag(null);
        this.mboundView01 = (com.welmebex.wepay.databinding.ToolBarBinding) bindings[5];
        // Registers the tool bar binding as contained before the first rebind is requested.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEt.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial mask with the single full-refresh bit, so the first
        // executeBindings sets every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask tested in executeBindings, so this one bit forces
                // every branch, including the watcher setup that runs only on a full refresh;
                // assigning instead of OR-ing drops narrower bits already pending.
                mDirtyFlags = 0x10L;
        }
        // The tool bar keeps its own mask, so it has to be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included tool bar counts as pending for this binding too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is recognised; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.OpenWalletModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.OpenWalletModel Data) {
        // A null model is accepted: executeBindings then clears all three texts, removes the
        // button listener and disables the button.
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 selects the branches that re-read the model's fields and rewire the button
            // and tool bar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the included tool bar observes against the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 mobile, 1 idCardNo, 2 name); a
        // true result makes the base class schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataIdCardNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataMobile(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        // ObservableField reports a set() with BR._all, so any new mobile value marks bit 0x1;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIdCardNo(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        // Same rule as for mobile, marking bit 0x2 for the id card number.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataName(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        // Same rule as for mobile, marking bit 0x4 for the name.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means changes arriving during this pass
        // set fresh bits and cause another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep false or null when their branch is skipped; an emptiness check that is never
        // reached stays false, which the later ORs simply ignore.
        boolean dataNameJavaLangObjectNull = false;
        java.lang.String dataMobileGet = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        java.lang.String dataIdCardNoGet = null;
        boolean dataIdCardNoJavaLangObjectNull = false;
        java.lang.String dataNameGet = null;
        boolean notDataMobileMobileNumberCheckerIsMobileNumber = false;
        com.welmebex.wepay.ui.viewModel.OpenWalletModel data = mData;
        boolean dataMobileMobileNumberCheckerIsMobileNumberDataMobileJavaLangObjectNullDataMobileGetJavaLangObjectNull = false;
        boolean dataMobileMobileNumberCheckerIsMobileNumberDataMobileJavaLangObjectNull = false;
        boolean dataIdCardNoJavaLangObjectNullDataNameJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> dataIdCardNo = null;
        androidx.databinding.ObservableField<java.lang.String> dataName = null;
        androidx.databinding.ObservableField<java.lang.String> dataMobile = null;

        // 0x1f covers every stored bit; the stored bits are the three fields, the model and the
        // full-refresh bit.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mobile text is read only when mobile, the model or a full refresh is dirty;
            // re-registering slot 0 moves the change listener to whichever ObservableField the
            // model now holds.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.mobile
                        dataMobile = data.getMobile();
                    }
                    updateRegistration(0, dataMobile);

                    if (dataMobile != null) {
                        // read data.mobile.get()
                        dataMobileGet = dataMobile.get();
                    }
                }
            // The button listener is rewired only for a new model or a full refresh; edits to the
            // fields keep the existing listener.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (data != null) {
                        // read data::sure
                        androidViewViewOnClickListener = (((mDataSureAndroidViewViewOnClickListener == null) ? (mDataSureAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataSureAndroidViewViewOnClickListener).setValue(data));
                    }
                }

                    // The id card number is read on any dirty bit because its emptiness starts the
                    // enabled check, which every change must recompute.
                    if (data != null) {
                        // read data.idCardNo
                        dataIdCardNo = data.getIdCardNo();
                    }
                    updateRegistration(1, dataIdCardNo);

                    if (dataIdCardNo != null) {
                        // read data.idCardNo.get()
                        dataIdCardNoGet = dataIdCardNo.get();
                    }


                    // read TextUtils.isEmpty(data.idCardNo.get())
                    dataIdCardNoJavaLangObjectNull = TextUtils.isEmpty(dataIdCardNoGet);
                // Local bit 0x400 marks an empty id card number and 0x200 a non-empty one; these
                // bits live only in the local copy and gate the name check below.
                if((dirtyFlags & 0x1fL) != 0) {
                    if(dataIdCardNoJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            // Name text is read here only when the name, the model or a full refresh is dirty.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (data != null) {
                        // read data.name
                        dataName = data.getName();
                    }
                    updateRegistration(2, dataName);

                    if (dataName != null) {
                        // read data.name.get()
                        dataNameGet = dataName.get();
                    }
                }
        }
        // the name is only checked while the id card number is not empty
        if ((dirtyFlags & 0x200L) != 0) {

                // The name is read again because the 0x1c branch is skipped when only the mobile
                // or the id card number changed.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
                updateRegistration(2, dataName);

                if (dataName != null) {
                    // read data.name.get()
                    dataNameGet = dataName.get();
                }


                // read TextUtils.isEmpty(data.name.get())
                dataNameJavaLangObjectNull = TextUtils.isEmpty(dataNameGet);
        }

        // Example: idCardNo "" sets 0x400, so the name check is skipped and stays false, but true
        // || false gives true and bit 0x100; with both fields filled, false || false sets 0x80 and
        // the mobile is checked next.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read (TextUtils.isEmpty(data.idCardNo.get())) || (TextUtils.isEmpty(data.name.get()))
                dataIdCardNoJavaLangObjectNullDataNameJavaLangObjectNull = dataIdCardNoJavaLangObjectNull || dataNameJavaLangObjectNull;
            if((dirtyFlags & 0x1fL) != 0) {
                if(dataIdCardNoJavaLangObjectNullDataNameJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // the mobile number is only checked while name and id card number are not empty
        if ((dirtyFlags & 0x80L) != 0) {

                // Mobile is read again because the 0x19 branch is skipped when only the id card
                // number or the name changed.
                if (data != null) {
                    // read data.mobile
                    dataMobile = data.getMobile();
                }
                updateRegistration(0, dataMobile);

                if (dataMobile != null) {
                    // read data.mobile.get()
                    dataMobileGet = dataMobile.get();
                }


                // read TextUtils.isEmpty(data.mobile.get())
                dataMobileMobileNumberCheckerIsMobileNumberDataMobileJavaLangObjectNull = TextUtils.isEmpty(dataMobileGet);
        }

        // Bit 0x20 means all three fields are non-empty; bit 0x40 means at least one is empty.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read ((TextUtils.isEmpty(data.idCardNo.get())) || (TextUtils.isEmpty(data.name.get()))) || (TextUtils.isEmpty(data.mobile.get()))
                dataMobileMobileNumberCheckerIsMobileNumberDataMobileJavaLangObjectNullDataMobileGetJavaLangObjectNull = dataIdCardNoJavaLangObjectNullDataNameJavaLangObjectNull || dataMobileMobileNumberCheckerIsMobileNumberDataMobileJavaLangObjectNull;
            if((dirtyFlags & 0x1fL) != 0) {
                if(dataMobileMobileNumberCheckerIsMobileNumberDataMobileJavaLangObjectNullDataMobileGetJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // MobileNumberChecker.isValid is consulted only under bit 0x20, so from this path it never
        // receives a null or empty mobile.
        if ((dirtyFlags & 0x20L) != 0) {

                if (data != null) {
                    // read data.mobile
                    dataMobile = data.getMobile();
                }
                updateRegistration(0, dataMobile);

                if (dataMobile != null) {
                    // read data.mobile.get()
                    dataMobileGet = dataMobile.get();
                }


                // read !MobileNumberChecker.isMobileNumber(data.mobile.get())
                notDataMobileMobileNumberCheckerIsMobileNumber = !MobileNumberChecker.isValid(dataMobileGet);
        }
        // batch finished
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: all fields filled but isValid rejecting the mobile gives !(false || true),
            // so the button stays disabled; it is enabled only when both parts are false.
            this.add.setEnabled(!(dataMobileMobileNumberCheckerIsMobileNumberDataMobileJavaLangObjectNullDataMobileGetJavaLangObjectNull || notDataMobileMobileNumberCheckerIsMobileNumber));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // setValue returned null for a null model, so the button is left without a listener;
            // the tool bar receives the same model, null included.
            this.add.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView01.setData(data);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // codeEt shows the id card number whenever it, the model or a full refresh is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEt, dataIdCardNoGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Watchers are attached only on a full refresh; each one runs the matching inverse
            // listener below, which copies typed text back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The phone field shows the mobile under the same bits that made it be read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputPhone, dataMobileGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The name field shows the name under the same bits that made it be read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEt, dataNameGet);
        }

        // Runs the included tool bar's pending bindings after this pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.mobile
        flag 1 (0x2L): data.idCardNo
        flag 2 (0x4L): data.name
        flag 3 (0x8L): data
        flag 4 (0x10L): null
        flag 5 (0x20L): ((TextUtils.isEmpty(data.idCardNo.get())) || (TextUtils.isEmpty(data.name.get()))) || (TextUtils.isEmpty(data.mobile.get()))
        flag 6 (0x40L): ((TextUtils.isEmpty(data.idCardNo.get())) || (TextUtils.isEmpty(data.name.get()))) || (TextUtils.isEmpty(data.mobile.get()))
        flag 7 (0x80L): (TextUtils.isEmpty(data.idCardNo.get())) || (TextUtils.isEmpty(data.name.get()))
        flag 8 (0x100L): (TextUtils.isEmpty(data.idCardNo.get())) || (TextUtils.isEmpty(data.name.get()))
        flag 9 (0x200L): TextUtils.isEmpty(data.idCardNo.get())
        flag 10 (0x400L): TextUtils.isEmpty(data.idCardNo.get())
    flag mapping end*/
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Model that receives button clicks; setValue replaces it on each rebind that touches the
     * listener.
     */
    private com.welmebex.wepay.ui.viewModel.OpenWalletModel value;
    @Override
    public void onClick(android.view.View arg0) {
        // Hands the clicked view to the model's sure method.
        value.sure(arg0); 
    }
    /**
     * Returns null for a null model so the button gets no listener instead of one whose click
     * would dereference null.
     */
    public OnClickListenerImpl setValue(com.welmebex.wepay.ui.viewModel.OpenWalletModel value) {
        this.value = value;
        return value == null ? null : this;
    }
}
    /**
     * Runs from codeEt's text watcher: copies the current text into data.idCardNo, which marks bit
     * 0x2 through onFieldChange and re-runs the enabled check; typed text is dropped when the
     * model or its field is null.
     */
    private androidx.databinding.InverseBindingListener codeEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.idCardNo.get()
            //         is data.idCardNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEt);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.welmebex.wepay.ui.viewModel.OpenWalletModel data = mData;
            // data.idCardNo != null
            boolean dataIdCardNoJavaLangObjectNull = false;
            // data.idCardNo
            androidx.databinding.ObservableField<java.lang.String> dataIdCardNo = null;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                dataIdCardNo = data.getIdCardNo();

                dataIdCardNoJavaLangObjectNull = (dataIdCardNo) != (null);
                if (dataIdCardNoJavaLangObjectNull) {




                    dataIdCardNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the phone field into data.mobile, which marks bit 0x1 and so
     * re-evaluates the enabled state and the phone text.
     */
    private androidx.databinding.InverseBindingListener etInputPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.mobile.get()
            //         is data.mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputPhone);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.welmebex.wepay.ui.viewModel.OpenWalletModel data = mData;
            // data.mobile != null
            boolean dataMobileJavaLangObjectNull = false;
            // data.mobile
            androidx.databinding.ObservableField<java.lang.String> dataMobile = null;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                dataMobile = data.getMobile();

                dataMobileJavaLangObjectNull = (dataMobile) != (null);
                if (dataMobileJavaLangObjectNull) {




                    dataMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the name field into data.name, which marks bit 0x4.
     */
    private androidx.databinding.InverseBindingListener nameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.name.get()
            //         is data.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEt);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.welmebex.wepay.ui.viewModel.OpenWalletModel data = mData;
            // data.name
            androidx.databinding.ObservableField<java.lang.String> dataName = null;
            // data.name != null
            boolean dataNameJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                dataName = data.getName();

                dataNameJavaLangObjectNull = (dataName) != (null);
                if (dataNameJavaLangObjectNull) {




                    dataName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
