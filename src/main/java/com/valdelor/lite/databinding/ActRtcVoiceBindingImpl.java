/*
 * Builds the concrete act_rtc_voice binding. It maps 23 view ids to slots 1 through 23, has
 * mapBindings fill a 24-slot array, and casts each slot into the base constructor's parameter at
 * the matching position. With no variables in the layout, the rebind cycle just sets and clears
 * one dirty bit.
 */
package com.valdelor.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;

public class ActRtcVoiceBindingImpl extends ActRtcVoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left to the root, which mapBindings places from its tag. For example,
        // R.id.big_view maps to 2, and the constructor passes slot 2 first because bigView is the
        // base constructor's first view parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.big_view, 2);
        sViewsWithIds.put(R.id.small_view, 3);
        sViewsWithIds.put(R.id.iv_mini_window, 4);
        sViewsWithIds.put(R.id.tv_room_id, 5);
        sViewsWithIds.put(R.id.info_ll, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_hint, 9);
        sViewsWithIds.put(R.id.tv_duration, 10);
        sViewsWithIds.put(R.id.ll_action, 11);
        sViewsWithIds.put(R.id.ll_mute, 12);
        sViewsWithIds.put(R.id.iv_mute, 13);
        sViewsWithIds.put(R.id.tv_mute, 14);
        sViewsWithIds.put(R.id.ll_cancel, 15);
        sViewsWithIds.put(R.id.iv_cancel, 16);
        sViewsWithIds.put(R.id.tv_cancel, 17);
        sViewsWithIds.put(R.id.ll_answer, 18);
        sViewsWithIds.put(R.id.iv_answer, 19);
        sViewsWithIds.put(R.id.tv_answer, 20);
        sViewsWithIds.put(R.id.ll_loudspeaker, 21);
        sViewsWithIds.put(R.id.iv_loudspeaker_icon, 22);
        sViewsWithIds.put(R.id.tv_loudspeaker_txt, 23);
    }

    public ActRtcVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 covers slot 0 for the root plus the 23 listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActRtcVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes here are not in ascending order because they follow the base constructor's
        // parameter order, not the id table.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.valdelor.lite.custom_view.CheckedImageView) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (com.valdelor.lite.custom_view.CheckedImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (com.valdelor.lite.custom_view.CheckedImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's binding tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the requested rebind sees a finished binding; it also replaces the
        // all-ones initial flags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit exists because the layout declares nothing to bind.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change that needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound in this layout, so the pass only clears the flag under the same
            // lock the other methods use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
