/*
 * Builds the concrete act_rtc_video binding. A static table gives each of 27 view ids a slot, and
 * mapBindings fills a 28-slot array from the inflated tree. The constructor casts each slot to the
 * type the base constructor expects at that position. The layout has no variables or expressions,
 * so executeBindings has nothing to apply beyond clearing the single dirty bit that invalidateAll
 * sets.
 */
package com.valdelor.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;

public class ActRtcVideoBindingImpl extends ActRtcVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 through 27 with no gaps; slot 0 is the root, which mapBindings places from
        // its tag. For example, R.id.iv_answer maps to 23, and that slot becomes the
        // CheckedImageView passed as ivAnswer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_big, 1);
        sViewsWithIds.put(R.id.iv_mini_window, 2);
        sViewsWithIds.put(R.id.tv_room_id, 3);
        sViewsWithIds.put(R.id.info_ll, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
        sViewsWithIds.put(R.id.tv_duration, 8);
        sViewsWithIds.put(R.id.ll_action, 9);
        sViewsWithIds.put(R.id.ll_mute, 10);
        sViewsWithIds.put(R.id.iv_mute, 11);
        sViewsWithIds.put(R.id.tv_mute, 12);
        sViewsWithIds.put(R.id.ll_cancel, 13);
        sViewsWithIds.put(R.id.iv_cancel, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
        sViewsWithIds.put(R.id.ll_camera, 16);
        sViewsWithIds.put(R.id.iv_camera, 17);
        sViewsWithIds.put(R.id.tv_camera, 18);
        sViewsWithIds.put(R.id.ll_change_camrea, 19);
        sViewsWithIds.put(R.id.iv_change_camera, 20);
        sViewsWithIds.put(R.id.tv_change_camrea, 21);
        sViewsWithIds.put(R.id.ll_answer, 22);
        sViewsWithIds.put(R.id.iv_answer, 23);
        sViewsWithIds.put(R.id.tv_answer, 24);
        sViewsWithIds.put(R.id.ll_loudspeaker, 25);
        sViewsWithIds.put(R.id.iv_loudspeaker_icon, 26);
        sViewsWithIds.put(R.id.tv_loudspeaker_txt, 27);
    }

    public ActRtcVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 sizes the array for the root in slot 0 plus the 27 listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActRtcVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each index must pair with the matching base parameter. Here
        // slot 0 doubles as rootLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.valdelor.lite.custom_view.CheckedImageView) bindings[23]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (com.valdelor.lite.custom_view.CheckedImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (com.valdelor.lite.custom_view.CheckedImageView) bindings[20]
            , (com.valdelor.lite.custom_view.CheckedImageView) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (com.valdelor.lite.custom_view.CheckedImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the root's binding tag once mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after setRootTag so the requested rebind starts from a fully registered binding.
        // It narrows the all-ones initial flags to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing in this layout needs to be tracked
                // separately.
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
        // There are no variables, so the id and value are ignored and success is always reported.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The lock matches the one taken in invalidateAll and hasPendingBindings. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
