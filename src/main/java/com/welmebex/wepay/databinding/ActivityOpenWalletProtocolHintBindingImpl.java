/*
 * Binds the protocol hint screen to an OpenWeiWalletProtocolVM. The check image shows the check or
 * un_check drawable from the model's isCheck field, and the OK button is enabled only while that
 * field holds true. Clicks on the image call the model's check method, clicks on the button call
 * agree, and the included tool bar receives the same model. setData, invalidateAll and
 * onFieldChange set bits in mDirtyFlags under the lock; executeBindings takes and clears them,
 * updates the affected views, then runs the tool bar's own bindings.
 */
package com.welmebex.wepay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.welmebex.wepay.BR;
import com.welmebex.wepay.R;

public class ActivityOpenWalletProtocolHintBindingImpl extends ActivityOpenWalletProtocolHintBinding  {

    /**
     * Seven binding slots: slot 0 is the root layout, which includes the tool_bar layout whose
     * binding lands in slot 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no expressions, titleTv, conentTv and tv_protocol, take slots 4 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {3},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.conentTv, 5);
        sViewsWithIds.put(R.id.tv_protocol, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nested tool bar binding; invalidation, pending checks, lifecycle owner and execution are
     * forwarded to it by hand.
     */
    @Nullable
    private final com.welmebex.wepay.databinding.ToolBarBinding mboundView01;
    // variables
    @Nullable
    private OnClickListenerImpl mDataAgreeAndroidViewViewOnClickListener;
    /**
     * Reused listeners: the agree one serves the OK button and the check one the image, each
     * retargeted at the current model on rebind.
     */
    @Nullable
    private OnClickListenerImpl1 mDataCheckAndroidViewViewOnClickListener;

    public ActivityOpenWalletProtocolHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOpenWalletProtocolHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field can be registered, slot 0 for isCheck; the views follow the
        // superclass order conentTv 5, ivCheck 1, okBt 2, titleTv 4, tvProtocol 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.welmebex.wepay.ui.custom_view.CommonButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Tags on bound views only served to locate them during mapBindings, so they are cleared
        // once the views are in hand.
        this.ivCheck.setTag(null);
        this.mboundView01 = (com.welmebex.wepay.databinding.ToolBarBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.okBt.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the full-refresh bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside every mask tested in executeBindings, so it refreshes the image,
                // the button and both listeners.
                mDirtyFlags = 0x4L;
        }
        // The tool bar keeps its own mask and must be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included tool bar counts as pending here too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is recognised; other ids return false and change nothing.
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.OpenWeiWalletProtocolVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.OpenWeiWalletProtocolVM Data) {
        // A null model is accepted: the image then shows un_check, the button is disabled and both
        // click listeners are removed.
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read isCheck and rewire both listeners and the tool
            // bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isCheck field registered in executeBindings; any other slot
                // returns false and triggers no rebind.
                return onChangeDataIsCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsCheck(androidx.databinding.ObservableField<java.lang.Boolean> Data, int fieldId) {
        // ObservableField reports a set() with BR._all, so any new isCheck value marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the mask under the lock lets changes made during this pass schedule
        // another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsCheck = null;
        java.lang.Boolean dataIsCheckGet = null;
        boolean javaLangBooleanSafeUnboxDataIsCheckGet = false;
        com.welmebex.wepay.ui.viewModel.OpenWeiWalletProtocolVM data = mData;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable dataIsCheckGetBooleanTrueDataIsCheckGetTrueAndroidxAppcompatContentResResourcesGetDrawableIvCheckGetContextCheckAndroidxAppcompatContentResResourcesGetDrawableIvCheckGetContextUnCheck = null;
        android.view.View.OnClickListener androidViewViewOnClickListener1 = null;

        // 0x7 covers every stored bit, so isCheck is re-read and re-registered on any change,
        // keeping the listener on the field the model now holds.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (data != null) {
                        // read data.isCheck
                        dataIsCheck = data.isCheck();
                    }
                    updateRegistration(0, dataIsCheck);

                    if (dataIsCheck != null) {
                        // read data.isCheck.get()
                        dataIsCheckGet = dataIsCheck.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.isCheck.get())
                    javaLangBooleanSafeUnboxDataIsCheckGet = androidx.databinding.ViewDataBinding.safeUnbox(dataIsCheckGet);
                // safeUnbox turns a null Boolean into false, so a missing model or field reads as
                // unchecked; bits 0x10 and 0x8 record the outcome only in the local copy.
                if((dirtyFlags & 0x7L) != 0) {
                    if(javaLangBooleanSafeUnboxDataIsCheckGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.isCheck.get()) ? @drawable/check : @drawable/un_check
                    dataIsCheckGetBooleanTrueDataIsCheckGetTrueAndroidxAppcompatContentResResourcesGetDrawableIvCheckGetContextCheckAndroidxAppcompatContentResResourcesGetDrawableIvCheckGetContextUnCheck = javaLangBooleanSafeUnboxDataIsCheckGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCheck.getContext(), R.drawable.check) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCheck.getContext(), R.drawable.un_check);
            // Listeners are rewired only for a new model or a full refresh; toggling isCheck keeps
            // the existing ones.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (data != null) {
                        // read data::agree
                        androidViewViewOnClickListener1 = (((mDataAgreeAndroidViewViewOnClickListener == null) ? (mDataAgreeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataAgreeAndroidViewViewOnClickListener).setValue(data));
                    }

                    if (data != null) {
                        // read data::check
                        androidViewViewOnClickListener = (((mDataCheckAndroidViewViewOnClickListener == null) ? (mDataCheckAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDataCheckAndroidViewViewOnClickListener).setValue(data));
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isCheck holding true gives the check drawable and an enabled button, while
            // null or false gives un_check and a disabled button.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheck, dataIsCheckGetBooleanTrueDataIsCheckGetTrueAndroidxAppcompatContentResResourcesGetDrawableIvCheckGetContextCheckAndroidxAppcompatContentResResourcesGetDrawableIvCheckGetContextUnCheck);
            this.okBt.setEnabled(javaLangBooleanSafeUnboxDataIsCheckGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For a null model both setValue calls returned null, so the image and the button lose
            // their listeners.
            this.ivCheck.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView01.setData(data);
            this.okBt.setOnClickListener(androidViewViewOnClickListener1);
        }

        // Runs the included tool bar's pending bindings after this pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that receives OK button clicks; replaced on each rebind that touches the
         * listeners.
         */
        private com.welmebex.wepay.ui.viewModel.OpenWeiWalletProtocolVM value;
        @Override
        public void onClick(android.view.View arg0) {
            value.agree(arg0); 
        }
        /**
         * Returns null for a null model so the button gets no listener instead of one whose click
         * would dereference null.
         */
        public OnClickListenerImpl setValue(com.welmebex.wepay.ui.viewModel.OpenWeiWalletProtocolVM value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.OpenWeiWalletProtocolVM value;
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked image view to the model's check method; setValue below follows the
            // same null rule.
            value.check(arg0); 
        }
        public OnClickListenerImpl1 setValue(com.welmebex.wepay.ui.viewModel.OpenWeiWalletProtocolVM value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.isCheck
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(data.isCheck.get()) ? @drawable/check : @drawable/un_check
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(data.isCheck.get()) ? @drawable/check : @drawable/un_check
    flag mapping end*/
}
