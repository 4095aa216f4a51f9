/*
 * Concrete binding for activity_my_qr_code. A static id-to-slot table drives mapBindings, which
 * collects the inflated views into an eight-slot array, and the private constructor passes each
 * slot to the matching base field. No variables or expressions are bound. Dirty tracking therefore
 * reduces to one flag that invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads, all under the instance lock.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityMyQrCodeBindingImpl extends ActivityMyQrCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 7 in layout order; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview1, 1);
        sViewsWithIds.put(R.id.bgCl, 2);
        sViewsWithIds.put(R.id.erCv, 3);
        sViewsWithIds.put(R.id.iv_er_code, 4);
        sViewsWithIds.put(R.id.civ_head_image, 5);
        sViewsWithIds.put(R.id.tv_team_name, 6);
        sViewsWithIds.put(R.id.promptTv, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityMyQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers the root slot plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observed fields. Slots are matched by number, not position: textview1
        // holds slot 1 but is the sixth view argument, and promptTv's slot 7 feeds the fifth.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (RoundedImageView) bindings[5]
            , (CardView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Dropping the layout tag and then calling setRootTag makes root point at this binding for
        // later lookups on the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures the first frame schedules a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        // Requests a pass on a later frame rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run once, since both the initial all-ones value and
            // the 1 set by invalidateAll are non-zero.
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
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
