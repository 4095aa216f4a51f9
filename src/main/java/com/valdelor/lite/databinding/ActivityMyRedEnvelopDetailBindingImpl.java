/*
 * Concrete binding for activity_my_red_envelop_detail. The static table assigns each of the
 * thirteen view ids a slot, the public constructor has mapBindings fill a fourteen-slot array from
 * the tree, and the private constructor passes the slots to the base fields. The root is a
 * ConstraintLayout here. The layout binds nothing, so mDirtyFlags only records whether a pass was
 * requested, and it is guarded by the instance lock in each method.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMyRedEnvelopDetailBindingImpl extends ActivityMyRedEnvelopDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so ids run from 1 to 13 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.my_red_envelop_detail, 4);
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.unit, 7);
        sViewsWithIds.put(R.id.money, 8);
        sViewsWithIds.put(R.id.count, 9);
        sViewsWithIds.put(R.id.ll_year, 10);
        sViewsWithIds.put(R.id.year, 11);
        sViewsWithIds.put(R.id.refresh, 12);
        sViewsWithIds.put(R.id.rcv, 13);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityMyRedEnvelopDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 equals one root slot plus thirteen id slots; a view added to the table needs a larger
        // size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMyRedEnvelopDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observed fields. Arguments are matched by slot: back is slot 2 and
        // comes first, count is slot 9 and comes second, and rcv is slot 13 but comes ninth.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[9]
            , (RoundedImageView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[8]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[13]
            , (SmartRefreshLayout) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            );
        // Slot 0 holds the root view, cast to match the layout's outer ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The layout marker tag is cleared and replaced by setRootTag, so later lookups on root
        // return this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so a binding pass is scheduled right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        // The pass runs later through the scheduler, not on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first executeBindings, because both the all-ones start and the
            // value 1 are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag, as there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
