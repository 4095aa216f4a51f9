/*
 * Binds a red-packet screen to a RedPacketModel in both directions. Model ObservableFields drive
 * EditText text, view visibility, enabled state, alpha and click listeners, and four
 * InverseBindingListeners copy edited text back into the model's fields. setData, invalidateAll
 * and onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * a snapshot of those bits, clears them under the object lock, and updates only the views whose
 * masks are hit. Bits 0x1 to 0x80 stand for the eight tracked fields, 0x100 for a new model and
 * 0x200 for a full refresh; higher bits are set locally to record which branch of a conditional
 * was taken.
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
import com.welmebex.wepay.ui.viewModel.RedPacketModel;

/**
 * Supplies observation, dirty tracking and view updates for ActivityRedPacketBinding, whose
 * constructor receives most of the bound views.
 */
public class ActivityRedPacketBindingImpl extends ActivityRedPacketBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding expression to bindings-array slots 14
     * to 20, so mapBindings can find them by id; the other slots are found through their layout
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_receiver, 14);
        sViewsWithIds.put(R.id.tv, 15);
        sViewsWithIds.put(R.id.tv_symbol, 16);
        sViewsWithIds.put(R.id.tv_amount, 17);
        sViewsWithIds.put(R.id.symbol, 18);
        sViewsWithIds.put(R.id.red_num, 19);
        sViewsWithIds.put(R.id.tv_num, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held here rather than passed to the base constructor; it is slot 2 of the bindings array,
     * and targetWalletIdTextChanged and the 0x340 text update both use it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText targetWalletIdView;
    // variables
    private OnClickListenerImpl sureClickListener;
    // listeners
    private InverseBindingListener amountTextChanged = new InverseBindingListener() {
        // Called by the text watcher installed on the amount EditText during a full refresh. It
        // copies the current text into data.getAmount(). When the value changes, the field
        // notifies its observers, onFieldChange marks bit 0x10, and the next rebind writes the
        // value back into the view.
        @Override
        public void onChange() {
            // Inverse of mData.getAmount()
            //         is mData.getAmount().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amount);
            // localize variables for thread safety
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            // mData
            RedPacketModel mData = ActivityRedPacketBindingImpl.this.mData;
            // mData.getAmount()
            androidx.databinding.ObservableField<java.lang.String> mDataAmount = null;
            // mData.getAmount() != null
            boolean mDataAmountJavaLangObjectNull = false;



            // If no model is set, or its amount field is null, the typed text is not stored
            // anywhere.
            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                mDataAmount = mData.getAmount();

                mDataAmountJavaLangObjectNull = (mDataAmount) != (null);
                if (mDataAmountJavaLangObjectNull) {




                    mDataAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as amountTextChanged, but it reads targetWalletIdView and writes
     * data.getTargetWalletId(), which is tracked as local field 6 (bit 0x40).
     */
    private InverseBindingListener targetWalletIdTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mData.getTargetWalletId()
            //         is mData.getTargetWalletId().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(targetWalletIdView);
            // localize variables for thread safety
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            // mData
            RedPacketModel mData = ActivityRedPacketBindingImpl.this.mData;
            // mData.getTargetWalletId()
            androidx.databinding.ObservableField<java.lang.String> mDataTargetWalletId = null;
            // mData.getTargetWalletId() != null
            boolean mDataTargetWalletIdJavaLangObjectNull = false;



            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                mDataTargetWalletId = mData.getTargetWalletId();

                mDataTargetWalletIdJavaLangObjectNull = (mDataTargetWalletId) != (null);
                if (mDataTargetWalletIdJavaLangObjectNull) {




                    mDataTargetWalletId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the num EditText's text into data.getNum() (local field 5, bit 0x20). num also feeds
     * the luck button's enabled state and alpha, so each edit can re-evaluate them.
     */
    private InverseBindingListener numTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mData.getNum()
            //         is mData.getNum().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(num);
            // localize variables for thread safety
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            // mData
            RedPacketModel mData = ActivityRedPacketBindingImpl.this.mData;
            // mData.getNum()
            androidx.databinding.ObservableField<java.lang.String> mDataNum = null;
            // mData.getNum() != null
            boolean mDataNumJavaLangObjectNull = false;



            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                mDataNum = mData.getNum();

                mDataNumJavaLangObjectNull = (mDataNum) != (null);
                if (mDataNumJavaLangObjectNull) {




                    mDataNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the singleAmount text into data.getSingleAmount() (local field 2, bit 0x4). That
     * value refills the view and also decides whether num has to be read for the luck button.
     */
    private InverseBindingListener singleAmountTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mData.getSingleAmount()
            //         is mData.getSingleAmount().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(singleAmount);
            // localize variables for thread safety
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            // mData
            RedPacketModel mData = ActivityRedPacketBindingImpl.this.mData;
            // mData.getSingleAmount()
            androidx.databinding.ObservableField<java.lang.String> mDataSingleAmount = null;
            // mData.getSingleAmount() != null
            boolean mDataSingleAmountJavaLangObjectNull = false;



            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                mDataSingleAmount = mData.getSingleAmount();

                mDataSingleAmountJavaLangObjectNull = (mDataSingleAmount) != (null);
                if (mDataSingleAmountJavaLangObjectNull) {




                    mDataSingleAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 21 views, slots 0 to 20, into an array. The private constructor then
     * casts each slot to its known type: slot 0 is the root, slot 2 is targetWalletIdView, and the
     * rest go to the base class.
     */
    public ActivityRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight is the number of observable fields tracked by local id through updateRegistration
        // and onFieldChange. The argument order must match the base constructor's parameters,
        // because a slot passed in the wrong position would bind the wrong view.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.Button) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to locate the bound views; setRootTag then tags
        // the root with this binding so the binding can be looked up from its root view.
        this.amount.setTag(null);
        this.cardView.setTag(null);
        this.luck.setTag(null);
        this.luckCardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.targetWalletIdView = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.targetWalletIdView.setTag(null);
        this.num.setTag(null);
        this.one.setTag(null);
        this.rlAllAmount.setTag(null);
        this.rlAmount.setTag(null);
        this.rlNum.setTag(null);
        this.rlTargetWalletId.setTag(null);
        this.singleAmount.setTag(null);
        this.symbol2.setTag(null);
        setRootTag(root);
        // Ends construction with a full refresh, so the first executeBindings sets every view and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x200 alone is enough: every mask built from
                // the input bits includes it (for example 0x302, 0x3a5 and 0x311), so every update
                // branch runs.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x200 from invalidateAll, counts as pending until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the BR.data id is accepted. Any other id leaves the binding unchanged and returns
        // false, which tells the caller that this layout has no such variable.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.ui.viewModel.RedPacketModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.ui.viewModel.RedPacketModel Data) {
        // The reference is stored before the bit is set. Bit 0x100 is in every input mask except
        // the watcher-only 0x200, so a new model, or null, re-reads every field, re-registers
        // observers and rebuilds the click listener.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of the binding itself that data changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for each ObservableField. Ids 0 and 7
        // both hold data.isClick(): id 0 feeds the enabled states of one and luck, and id 7 feeds
        // their alpha values.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsClick((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataIsSingle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataSingleAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataAllAmountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataTargetWalletId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDataIsClick1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Unknown ids report no change, so nothing is rebound.
        return false;
    }
    /**
     * Only a whole-object change (BR._all), as sent by ObservableField.set, marks the bit; any
     * other fieldId returns false. Bit 0x1 reaches the enabled masks 0x311 and 0x325.
     */
    private boolean onChangeDataIsClick(androidx.databinding.ObservableField<java.lang.Boolean> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 only hits mask 0x302, which recomputes the two complementary visibility values.
     */
    private boolean onChangeDataIsSingle(androidx.databinding.ObservableField<java.lang.Boolean> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads singleAmount (mask 0x3a5), rewrites its EditText (0x304) and re-evaluates
     * luck's enabled state and alpha (0x325, 0x3a4).
     */
    private boolean onChangeDataSingleAmount(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only refreshes the symbol2 text (mask 0x308).
     */
    private boolean onChangeDataAllAmountText(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads amount (mask 0x391) and updates its EditText plus one's enabled state and
     * alpha (0x310, 0x311, 0x390).
     */
    private boolean onChangeDataAmount(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the num EditText (0x320) and luck's state, which reads num only when
     * singleAmount is non-empty.
     */
    private boolean onChangeDataNum(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only refreshes targetWalletIdView (mask 0x340).
     */
    private boolean onChangeDataTargetWalletId(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 belongs to the second registration of data.isClick(); it hits the alpha masks 0x390
     * and 0x3a4.
     */
    private boolean onChangeDataIsClick1(androidx.databinding.ObservableField<java.lang.Boolean> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the model values that the snapshot's bits require and records the branch taken in
     * each conditional as a higher local bit. Views are written only when their mask is hit. Reads
     * happen inside branches as in short-circuit evaluation, so a value the expression would not
     * use, such as isClick when amount is empty, is neither read nor re-registered.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change flagged while views are being
            // updated lands in mDirtyFlags and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RedPacketModel data = mData;
        int dataIsSingleViewGONEViewVISIBLE = 0;
        int dataIsSingleViewVISIBLEViewGONE = 0;
        java.lang.String dataSingleAmountGetValue = null;
        boolean dataSingleAmountGetValueEmpty = false;
        java.lang.String dataAllAmountTextGetValue = null;
        java.lang.String dataAmountGetValue = null;
        boolean dataAmountGetValueEmpty = false;
        ObservableField<java.lang.String> dataNum = null;
        java.lang.String dataNumGetValue = null;
        java.lang.String dataTargetWalletIdGetValue = null;
        OnClickListenerImpl dataSureClick = null;

        // 0x3ff covers all ten input bits. A fresh snapshot holds no other bits, so when this test
        // fails every later mask fails too.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<java.lang.Boolean> dataIsSingle = null;
                if (data != null) {
                    // read data.isSingle()
                    dataIsSingle = data.isSingle();
                }
                // Points local field 1's observer at the current isSingle field, or drops it when
                // the model or the field is null.
                updateRegistration(1, dataIsSingle);

                // read data.isSingle().get()
                boolean dataIsSingleGetValue = ViewDataBinding.safeUnbox(dataIsSingle != null ? dataIsSingle.get() : null);
                // safeUnbox turns a null Boolean into false, so with no model or no value set, the
                // views that are visible when isSingle is false are shown.
                if (dataIsSingleGetValue) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
                // read data.isSingle().get() ? View.VISIBLE : View.GONE
                dataIsSingleViewVISIBLEViewGONE = ((dataIsSingleGetValue) ? (View.VISIBLE) : (View.GONE));
                // read !(data.isSingle().get())
                boolean dataIsSingleBoolean = !(dataIsSingleGetValue);
                if (dataIsSingleBoolean) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
                // read data.isSingle().get() ? View.GONE : View.VISIBLE
                dataIsSingleViewGONEViewVISIBLE = ((dataIsSingleBoolean) ? (View.VISIBLE) : (View.GONE));
            }

            // TextUtils.isEmpty treats null and an empty string alike. Bit 0x4000000 marks a
            // non-empty singleAmount, the only case where num must also be read for luck.
            if ((dirtyFlags & 0x3a5L) != 0) {
                ObservableField<java.lang.String> dataSingleAmount = null;
                if (data != null) {
                    // read data.getSingleAmount()
                    dataSingleAmount = data.getSingleAmount();
                }
                updateRegistration(2, dataSingleAmount);

                if (dataSingleAmount != null) {
                    // read data.getSingleAmount().get()
                    dataSingleAmountGetValue = dataSingleAmount.get();
                }

                // read TextUtils.isEmpty(data.getSingleAmount().get())
                dataSingleAmountGetValueEmpty = TextUtils.isEmpty(dataSingleAmountGetValue);
                if (dataSingleAmountGetValueEmpty) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }

            // allAmountText is only displayed, in symbol2, so it sets no branch bits.
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<java.lang.String> dataAllAmountText = null;
                if (data != null) {
                    // read data.getAllAmountText()
                    dataAllAmountText = data.getAllAmountText();
                }
                updateRegistration(3, dataAllAmountText);

                if (dataAllAmountText != null) {
                    // read data.getAllAmountText().get()
                    dataAllAmountTextGetValue = dataAllAmountText.get();
                }
            }

            if ((dirtyFlags & 0x391L) != 0) {
                ObservableField<java.lang.String> dataAmount = null;
                if (data != null) {
                    // read data.getAmount()
                    dataAmount = data.getAmount();
                }
                updateRegistration(4, dataAmount);

                if (dataAmount != null) {
                    // read data.getAmount().get()
                    dataAmountGetValue = dataAmount.get();
                }

                // read TextUtils.isEmpty(data.getAmount().get())
                dataAmountGetValueEmpty = TextUtils.isEmpty(dataAmountGetValue);
                // Amount emptiness feeds two conditionals: mask 0x311 for one's enabled state,
                // which uses isClick as field 0, and mask 0x390 for one's alpha, which uses field
                // 7. Bits 0x400 and 0x40000 mark a non-empty amount, the only case where isClick
                // must be read.
                if ((dirtyFlags & 0x311L) != 0) {
                    if (dataAmountGetValueEmpty) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x390L) != 0) {
                    if (dataAmountGetValueEmpty) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }

            // Reads num for its own EditText; the luck check below may read it again under the
            // same local field 5.
            if ((dirtyFlags & 0x320L) != 0) {
                if (data != null) {
                    // read data.getNum()
                    dataNum = data.getNum();
                }
                updateRegistration(5, dataNum);

                if (dataNum != null) {
                    // read data.getNum().get()
                    dataNumGetValue = dataNum.get();
                }
            }

            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<java.lang.String> dataTargetWalletId = null;
                if (data != null) {
                    // read data.getTargetWalletId()
                    dataTargetWalletId = data.getTargetWalletId();
                }
                updateRegistration(6, dataTargetWalletId);

                if (dataTargetWalletId != null) {
                    // read data.getTargetWalletId().get()
                    dataTargetWalletIdGetValue = dataTargetWalletId.get();
                }
            }

            // With a null model, dataSureClick stays null and the click listeners on luck and one
            // are cleared. Otherwise the single OnClickListenerImpl is created on first use and
            // repointed at the current model.
            if ((dirtyFlags & 0x300L) != 0 && data != null) {
                // read data::sure
                dataSureClick = (((sureClickListener == null) ? (sureClickListener = new OnClickListenerImpl()) : sureClickListener).setValue(data));
            }
        }

        ObservableField<java.lang.Boolean> dataIsClick = null;
        java.lang.Boolean dataIsClickGetValue = null;
        boolean dataIsClickBoolean = false;
        // Runs only for a non-empty amount (bit 0x400); isClick, held as field 0, then decides
        // whether one is enabled.
        if ((dirtyFlags & 0x400L) != 0) {
            if (data != null) {
                // read data.isClick()
                dataIsClick = data.isClick();
            }
            updateRegistration(0, dataIsClick);

            if (dataIsClick != null) {
                // read data.isClick().get()
                dataIsClickGetValue = dataIsClick.get();
            }
            dataIsClickBoolean = ViewDataBinding.safeUnbox(dataIsClickGetValue);
        }

        // TextUtils.isEmpty(data.getSingleAmount().get()) ? true : TextUtils.isEmpty(data.getNum().get())
        boolean dataSingleAmountOrNumEmpty = false;
        // Reached only for a non-empty singleAmount, so luck's emptiness test rests on num alone.
        // Example: singleAmount "2" with num "" sets dataSingleAmountOrNumEmpty to true, so luck
        // ends up disabled with alpha 0.3.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (data != null) {
                // read data.getNum()
                dataNum = data.getNum();
            }
            updateRegistration(5, dataNum);

            if (dataNum != null) {
                // read data.getNum().get()
                dataNumGetValue = dataNum.get();
            }
            dataSingleAmountOrNumEmpty = TextUtils.isEmpty(dataNumGetValue);
        }

        ObservableField<java.lang.Boolean> dataIsClick1 = null;
        java.lang.Boolean dataIsClickGetValue1 = null;
        boolean dataIsClickBoolean1 = false;
        // Non-empty amount for the alpha conditional (bit 0x40000); isClick is read again under
        // field 7.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (data != null) {
                // read data.isClick()
                dataIsClick1 = data.isClick();
            }
            updateRegistration(7, dataIsClick1);

            if (dataIsClick1 != null) {
                // read data.isClick().get()
                dataIsClickGetValue1 = dataIsClick1.get();
            }
            dataIsClickBoolean1 = ViewDataBinding.safeUnbox(dataIsClickGetValue1);
        }

        // one is enabled only when amount has text and isClick is false. Example: amount "10" with
        // isClick false gives true, while amount "" gives false without reading isClick. Outside
        // mask 0x311 the value is never applied.
        boolean oneEnabled = ((dirtyFlags & 0x311L) != 0) ? !((dataAmountGetValueEmpty) ? (true) : (dataIsClickBoolean)) : false;

        float oneAlpha = 0f;
        if ((dirtyFlags & 0x390L) != 0) {
            // read TextUtils.isEmpty(data.getAmount().get()) ? true : data.isClick().get()
            boolean oneDisabled = ((dataAmountGetValueEmpty) ? (true) : (dataIsClickBoolean1));
            if (oneDisabled) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
            // Alpha follows the same rule as enabled: 0.3 when amount is empty or isClick is true,
            // 1.0 otherwise.
            oneAlpha = ((oneDisabled) ? (0.3f) : (1.0f));
        }

        // Completes "singleAmount empty ? true : num empty". An empty singleAmount forces true;
        // otherwise the num result from above stands. Bits 0x10000 and 0x100000 mark the false
        // case, where isClick decides luck's enabled state and alpha.
        if ((dirtyFlags & 0x3a5L) != 0) {
            if (dataSingleAmountGetValueEmpty) {
                dataSingleAmountOrNumEmpty = true;
            }
            if ((dirtyFlags & 0x325L) != 0) {
                if (dataSingleAmountOrNumEmpty) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3a4L) != 0) {
                if (dataSingleAmountOrNumEmpty) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            // When 0x3a5 misses, masks 0x325 and 0x3a4 are subsets of it and miss too, so luck is
            // left untouched.
            dataSingleAmountOrNumEmpty = false;
        }

        // Reads isClick for field 0 only when singleAmount and num both have text; this can repeat
        // a read already made for the one button.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (data != null) {
                // read data.isClick()
                dataIsClick = data.isClick();
            }
            updateRegistration(0, dataIsClick);

            if (dataIsClick != null) {
                // read data.isClick().get()
                dataIsClickGetValue = dataIsClick.get();
            }
            dataIsClickBoolean = ViewDataBinding.safeUnbox(dataIsClickGetValue);
        }

        // Same read for field 7, which feeds luck's alpha.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (data != null) {
                // read data.isClick()
                dataIsClick1 = data.isClick();
            }
            updateRegistration(7, dataIsClick1);

            if (dataIsClick1 != null) {
                // read data.isClick().get()
                dataIsClickGetValue1 = dataIsClick1.get();
            }
            dataIsClickBoolean1 = ViewDataBinding.safeUnbox(dataIsClickGetValue1);
        }

        boolean luckEnabled = false;
        if ((dirtyFlags & 0x325L) != 0) {
            // luck is enabled only when singleAmount and num both have text and isClick is false.
            luckEnabled = !((dataSingleAmountOrNumEmpty) ? (true) : (dataIsClickBoolean));
        }

        float luckAlpha = 0f;
        if ((dirtyFlags & 0x3a4L) != 0) {
            boolean luckDisabled = ((dataSingleAmountOrNumEmpty) ? (true) : (dataIsClickBoolean1));
            if (luckDisabled) {
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x1000000L;
            }
            // 0.3 when luck is disabled, 1.0 when enabled.
            luckAlpha = ((luckDisabled) ? (0.3f) : (1.0f));
        }

        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.amount, dataAmountGetValue);
        }
        // Only a full refresh (0x200) installs the four text watchers, so they are attached after
        // construction or invalidateAll rather than on every model change. Each watcher calls its
        // InverseBindingListener when the text changes.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.targetWalletIdView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, targetWalletIdTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.num, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.singleAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, singleAmountTextChanged);
        }
        // Applies the two complementary visibility values derived from isSingle.
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

                this.cardView.setVisibility(dataIsSingleViewVISIBLEViewGONE);
                this.luck.setVisibility(dataIsSingleViewGONEViewVISIBLE);
                this.luckCardView.setVisibility(dataIsSingleViewGONEViewVISIBLE);
                this.one.setVisibility(dataIsSingleViewVISIBLEViewGONE);
                this.rlAllAmount.setVisibility(dataIsSingleViewGONEViewVISIBLE);
                this.rlAmount.setVisibility(dataIsSingleViewGONEViewVISIBLE);
                this.rlNum.setVisibility(dataIsSingleViewGONEViewVISIBLE);
                this.rlTargetWalletId.setVisibility(dataIsSingleViewVISIBLEViewGONE);
        }
        // setAlpha needs API level 11, so on older builds luck's alpha is skipped and only its
        // enabled state changes.
        if ((dirtyFlags & 0x3a4L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.luck.setAlpha(luckAlpha);
            }
        }
        if ((dirtyFlags & 0x325L) != 0) {
            // api target 1

            this.luck.setEnabled(luckEnabled);
        }
        // Both buttons share one listener that calls data.sure(view); a null value removes their
        // listeners.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            this.luck.setOnClickListener(dataSureClick);
            this.one.setOnClickListener(dataSureClick);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.targetWalletIdView, dataTargetWalletIdGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.num, dataNumGetValue);
        }
        // Same API-level guard as for luck, here for one's alpha.
        if ((dirtyFlags & 0x390L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.one.setAlpha(oneAlpha);
            }
        }
        if ((dirtyFlags & 0x311L) != 0) {
            // api target 1

            this.one.setEnabled(oneEnabled);
        }
        // The singleAmount text is refreshed on its own bit 0x4 as well as on a new model or a
        // full refresh.
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.singleAmount, dataSingleAmountGetValue);
        }
        // symbol2 only displays allAmountText; no watcher writes it back.
        if ((dirtyFlags & 0x308L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.symbol2, dataAllAmountTextGetValue);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RedPacketModel value;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener and
         * clear the listener; otherwise it returns this same reused instance.
         */
        public OnClickListenerImpl setValue(RedPacketModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the model last passed to setValue; executeBindings installs this listener
            // only when that model is non-null.
            this.value.sure(arg0);
        }
    }
}
