/*
 * Binds a transaction record to the detail screen. The constructor maps the inflated views into a
 * 16-slot array, keeps the root and three text views, and marks everything dirty. setData and
 * invalidateAll record a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and copies the completion time, request id and serial number
 * into the three text views.
 */
package com.welmebex.wepay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmebex.wepay.BR;
import com.welmebex.wepay.R;

public class ActivityTransactionDetailBindingImpl extends ActivityTransactionDetailBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, filling slots 4–15. Slots 0–3 are
        // not listed here; the constructor keeps them as the root layout and the three bound text
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_action_bar, 4);
        sViewsWithIds.put(R.id.rl_action_bar, 5);
        sViewsWithIds.put(R.id.iv_left_back, 6);
        sViewsWithIds.put(R.id.tv_center_title, 7);
        sViewsWithIds.put(R.id.textView1, 8);
        sViewsWithIds.put(R.id.amount, 9);
        sViewsWithIds.put(R.id.tv_type_tips, 10);
        sViewsWithIds.put(R.id.type, 11);
        sViewsWithIds.put(R.id.timeTv, 12);
        sViewsWithIds.put(R.id.codeTv, 13);
        sViewsWithIds.put(R.id.runningTv, 14);
        sViewsWithIds.put(R.id.remarksTv, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityTransactionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one more than the highest slot index (15) used
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. The views with ids are passed in the superclass's
        // parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate bit, so the first
        // executeBindings fills the text views even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the invalidate-all bit. executeBindings tests the mask 0x3, so
                // this bit alone rebinds every text view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including bits left from the all-ones initial
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted. Any other id returns false, so the caller knows the
        // value was not applied.
        if (BR.data == variableId) {
            setData((com.welmebex.wepay.net.bean.ResponseBean.Transaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welmebex.wepay.net.bean.ResponseBean.Transaction Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0 marks the data as changed, and OR keeps any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding's own data property, then schedules executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setData that arrives
            // during the update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataSerialNumber = null;
        java.lang.String dataCompleteDateTime = null;
        java.lang.String dataRequestId = null;
        // Read once into a local, so all three texts come from the same object even if setData
        // runs meanwhile.
        com.welmebex.wepay.net.bean.ResponseBean.Transaction data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the three strings stay null, and the text views are set to null
                // text.
                if (data != null) {
                    // read data.serialNumber
                    dataSerialNumber = data.getSerialNumber();
                    // read data.completeDateTime
                    dataCompleteDateTime = data.getCompleteDateTime();
                    // read data.requestId
                    dataRequestId = data.getRequestId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setData(t) the flags are 0x1. Since 0x1 & 0x3 is non-zero, t's time,
            // request id and serial number go to views 1, 2 and 3 respectively.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCompleteDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataRequestId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataSerialNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
