/*
 * Binds the recharge screen layout to a RechargeModel. The amount field is wired both ways, the
 * balance text is shown, and the confirm button is enabled only when the amount is non-empty and
 * the model's isClick value is not true. Setters and observable-field callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, then re-reads only the values whose bits are set. Text typed into the amount field flows
 * back into the model through an inverse listener, and the included toolbar binding gets the same
 * model and is invalidated and executed together with this one.
 */
package com.welmebex.wepay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmebex.wepay.BR;
import com.welmebex.wepay.R;

public class ActivityWeiRechargeBindingImpl extends ActivityWeiRechargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 is the root LinearLayout, 1 the amount field, 2 the balance text,
        // 3 the confirm button, 4 the included toolbar, and 5 to 8 the id-only views registered
        // below; the count must match the 9 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar include sits inside slot 0, the root, and its binding is stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {4},
            new int[] {R.layout.tool_bar});
        // Views found only by id, each mapped to its slot; no expressions are bound to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 5);
        sViewsWithIds.put(R.id.tv_symbol, 6);
        sViewsWithIds.put(R.id.tv_recharge_hint, 7);
        sViewsWithIds.put(R.id.descriptionTv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    // listeners
    private OnClickListenerImpl mDataSureAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of the amount field and stores it in the model's amount; if the
        // model or its amount field is null, the typed text is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.amount.get()
            //         is viewModel.amount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amount);
            // localize variables for thread safety
            // viewModel.amount
            androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amount != null
            boolean viewModelAmountJavaLangObjectNull = false;
            // viewModel
            com.welmebex.wepay.ui.viewModel.RechargeModel viewModel = mData;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAmount = viewModel.getAmount();

                viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelAmountJavaLangObjectNull) {




                    // Setting the field notifies its observers, which marks bit 0x4 and schedules
                    // a rebind that writes the same text back to the view.
                    viewModelAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 isClick changed, 0x2 balance changed, 0x4 amount changed, 0x8 model replaced, 0x10
     * full invalidation; 0x20 and 0x40 are set only on the local copy inside executeBindings to
     * choose a branch. Starting at -1 marks everything dirty until the constructor's invalidateAll
     * sets it to 0x10.
     */
    private long mDirtyFlags = -1L;
    public ActivityWeiRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 9-element array using the include and
        // id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWeiRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used with updateRegistration (0 isClick, 1 balance,
        // 2 amount); the array indexes cast here must match the slot numbers in the static tables.
        super(bindingComponent, root, 3
            , (com.welmebex.wepay.ui.custom_view.CommonButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tags that were used to locate the bound views.
        this.add.setTag(null);
        this.amount.setTag(null);
        this.mboundView0 = (com.welmebex.wepay.databinding.ToolBarBinding) bindings[4];
        // Registers the toolbar as a child binding so lifecycle and rebinding reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.tvBalance.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run every branch, including installing the text watcher,
        // which happens only under 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask checked in executeBindings contains
                // 0x10, so this bit alone selects every branch.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the included toolbar has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is recognized; any other id returns false so the caller knows it
        // was not applied.
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.RechargeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.RechargeModel Data) {
        this.mData = Data;
        synchronized(this) {
            // The fields of the new model are read and registered on the next executeBindings, not
            // here.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the toolbar binding as well.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the cast for each slot must match
        // the field registered there in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsClick((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsClick(androidx.databinding.ObservableField<java.lang.Boolean> DataIsClick, int fieldId) {
        // Only BR._all, the id an ObservableField sends when set, marks the bit; any other id
        // returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBalance(androidx.databinding.ObservableField<java.lang.String> DataBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAmount(androidx.databinding.ObservableField<java.lang.String> DataAmount, int fieldId) {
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
        // Copies the dirty bits and clears them under the lock, so a change arriving during
        // binding schedules another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBalanceGet = null;
        java.lang.String dataAmountGet = null;
        boolean dataAmountGetEmpty = false;
        boolean dataAmountGetEmptyBooleanTrueSafeUnboxDataIsClickGet = false;
        java.lang.Boolean dataIsClickGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsClickGet = false;
        android.view.View.OnClickListener dataSureAndroidViewView = null;
        com.welmebex.wepay.ui.viewModel.RechargeModel data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataBalance = null;
        androidx.databinding.ObservableField<java.lang.String> dataAmount = null;

        // 0x1f covers every bit set from outside; with none set, none of the model reads below
        // happen.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The click listener depends only on which model is bound, so it is rebuilt only on
            // model replacement or full invalidation; one listener object is reused and its target
            // swapped.
            if ((dirtyFlags & 0x18L) != 0) {

                if (data != null) {
                    // read viewModel::sure
                    dataSureAndroidViewView = (((mDataSureAndroidViewViewOnClickListener == null) ? (mDataSureAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataSureAndroidViewViewOnClickListener).setValue(data));
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (data != null) {
                        // read viewModel.balance
                        dataBalance = data.getBalance();
                    }
                    // Re-registers slot 1 even with a null field, which replaces any observer on
                    // the previous model's balance.
                    updateRegistration(1, dataBalance);


                    if (dataBalance != null) {
                        // read viewModel.balance.get()
                        dataBalanceGet = dataBalance.get();
                    }
            }
            if ((dirtyFlags & 0x1dL) != 0) {



                    if (data != null) {
                        // read viewModel.amount
                        dataAmount = data.getAmount();
                    }
                    updateRegistration(2, dataAmount);


                    if (dataAmount != null) {
                        // read viewModel.amount.get()
                        dataAmountGet = dataAmount.get();
                    }


                    // read TextUtils.isEmpty(viewModel.amount.get())
                    dataAmountGetEmpty = android.text.TextUtils.isEmpty(dataAmountGet);
                // Chooses the branch of the enabled expression: an empty amount, null or "", sets
                // 0x40 and isClick is not read; a non-empty amount sets 0x20 so isClick is read
                // below.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(dataAmountGetEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {

                // read viewModel.isClick()
                dataIsClick = ((data != null) ? data.isClick() : null);

            // read viewModel.isClick().get()
            updateRegistration(0, dataIsClick);
            // A null model, field or value leaves null here, and safeUnbox turns that into false.
            dataIsClickGet = ((dataIsClick) != null) ? dataIsClick.get() : null;


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isClick().get())
                androidxDatabindingViewDataBindingSafeUnboxDataIsClickGet = androidx.databinding.ViewDataBinding.safeUnbox(dataIsClickGet);

        }

        if ((dirtyFlags & 0x1dL) != 0) {

                // read TextUtils.isEmpty(viewModel.amount.get()) ? true : androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isClick().get())
                dataAmountGetEmptyBooleanTrueSafeUnboxDataIsClickGet = ((dataAmountGetEmpty) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxDataIsClickGet));
        }
        // batch finished
        if ((dirtyFlags & 0x1dL) != 0) {

            // Enabled is !(amountEmpty || isClick). Example: amount "50" with isClick false or
            // null gives enabled; "50" with isClick true gives disabled; "" disables the button
            // whatever isClick holds.
            this.add.setEnabled(!dataAmountGetEmptyBooleanTrueSafeUnboxDataIsClickGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model, setValue returns null and the listener is removed.
            this.add.setOnClickListener(dataSureAndroidViewView);
            this.mboundView0.setData(data);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs for amount, model or full changes but not for an isClick-only change; the
            // adapter's setText leaves the view alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, dataAmountGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher carrying the inverse listener is attached only under full invalidation,
            // not on every rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, dataBalanceGet);
        }
        // Runs the toolbar's pending bindings after its model was set above.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welmebex.wepay.ui.viewModel.RechargeModel value;
        /**
         * Returning null for a null model lets the caller install no listener at all.
         */
        public OnClickListenerImpl setValue(com.welmebex.wepay.ui.viewModel.RechargeModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's sure method, using whichever model setValue
            // stored last.
            this.value.sure(arg0); 
        }
    }
    @Nullable
    private final com.welmebex.wepay.databinding.ToolBarBinding mboundView0;

}
