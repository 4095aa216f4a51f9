/*
 * Concrete binding for activity_edit_personal. It finds the root and fifteen id-bearing views in
 * one pass, hands the views to the abstract parent, and tracks whether a rebind is pending.
 * Construction runs mapBindings, the parent call, tagging and then invalidateAll, and a later
 * executeBindings clears the pending state. The four listeners arrive through setVariable or the
 * typed setters and land in the parent's fields. Every read and write of the dirty flags is inside
 * synchronized(this), so threads see a consistent value.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityEditPersonalBindingImpl extends ActivityEditPersonalBinding  {

    /**
     * Stays null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these slots run from 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_update_avatar, 1);
        sViewsWithIds.put(R.id.textview7, 2);
        sViewsWithIds.put(R.id.riv_image, 3);
        sViewsWithIds.put(R.id.ll_click_nickname, 4);
        sViewsWithIds.put(R.id.textview8, 5);
        sViewsWithIds.put(R.id.tv_nick_name, 6);
        sViewsWithIds.put(R.id.ll_update_id, 7);
        sViewsWithIds.put(R.id.textview9, 8);
        sViewsWithIds.put(R.id.tv_id, 9);
        sViewsWithIds.put(R.id.ll_sex, 10);
        sViewsWithIds.put(R.id.textview10, 11);
        sViewsWithIds.put(R.id.tv_sex, 12);
        sViewsWithIds.put(R.id.ll_sign, 13);
        sViewsWithIds.put(R.id.textview11, 14);
        sViewsWithIds.put(R.id.tv_sign, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root in slot 0 plus the fifteen ids mapped above, for example
        // R.id.tv_sign lands at index 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEditPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: llClickNickname is
        // bindings[4] because ll_click_nickname was mapped to 4, and textview10 is bindings[11].
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.valdelor.module_base.costom_view.CornersGifView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 holds the layout's root view, which is kept only here because the parent has no
        // field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view so the
        // library can find it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set the flags to all ones, replacing that value
        // with 0x10, so hasPendingBindings returns true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // nothing is bound from expressions; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a rebind as pending, since hasPendingBindings only
                // tests for zero.
                mDirtyFlags = 0x10L;
        }
        // The flag is set before the superclass schedules the rebind, so the scheduled run sees
        // the pending state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction this returns true (0x10), and it returns false once
            // executeBindings has set the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared as plain ints. A match casts the value to OnClickListener, so a value
        // of another type throws ClassCastException, while null passes through and clears that
        // listener.
        if (4 == variableId) {
            setAvatarClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setSexClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setNicknameClickListener((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setIdClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // An unknown id leaves every field untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener in the parent's field, where getSexClickListener reads it back; the
     * other three setters work the same way for their own field.
     */
    @Override
    public void setSexClickListener(@Nullable android.view.View.OnClickListener SexClickListener) {
        this.sexClickListener = SexClickListener;
    }
    @Override
    public void setAvatarClickListener(@Nullable android.view.View.OnClickListener AvatarClickListener) {
        this.avatarClickListener = AvatarClickListener;
    }
    @Override
    public void setNicknameClickListener(@Nullable android.view.View.OnClickListener NicknameClickListener) {
        this.nicknameClickListener = NicknameClickListener;
    }
    @Override
    public void setIdClickListener(@Nullable android.view.View.OnClickListener IdClickListener) {
        this.idClickListener = IdClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
