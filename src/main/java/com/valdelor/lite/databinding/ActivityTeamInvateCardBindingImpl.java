/*
 * Builds the invite card binding by mapping its thirteen views into a 14-slot array in one pass.
 * It passes them to the parent in field order rather than slot order and keeps slot 0 as the root
 * LinearLayout. Because the layout has no variables or expressions, the binding keeps only a dirty
 * flag under this object's lock. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityTeamInvateCardBindingImpl extends ActivityTeamInvateCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 follow the views' order in the layout; the 14 passed to mapBindings covers
        // them plus slot 0 for the root.
        sViewsWithIds.put(R.id.sv_content, 1);
        sViewsWithIds.put(R.id.textview1, 2);
        sViewsWithIds.put(R.id.bgCl, 3);
        sViewsWithIds.put(R.id.erCv, 4);
        sViewsWithIds.put(R.id.iv_er_code, 5);
        sViewsWithIds.put(R.id.tv_refresh_card_num, 6);
        sViewsWithIds.put(R.id.civ_head_image, 7);
        sViewsWithIds.put(R.id.tv_team_name, 8);
        sViewsWithIds.put(R.id.content2, 9);
        sViewsWithIds.put(R.id.btn_copy, 10);
        sViewsWithIds.put(R.id.copy_links_to_clipboard, 11);
        sViewsWithIds.put(R.id.btn_invate, 12);
        sViewsWithIds.put(R.id.tv_save_pic, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * -1 keeps the binding pending until invalidateAll runs and a pass clears it.
     */
    private long dirtyFlags = -1;

    public ActivityTeamInvateCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Adding an id here means raising 14 and adding a matching argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTeamInvateCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order. For example, bgCl comes first from slot 3,
        // svContent is ninth from slot 1, and tvTeamName is last from slot 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.valdelor.lite.custom_view.HeadGifView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the root tag after mapping, then links root to this binding with setRootTag.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, as the binding has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, nothing observed can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are written; the pass only resets the flag so hasPendingBindings
            // returns false.
            dirtyFlags = 0;
        }
    }
}
