/*
 * Fills the friend-detail holder from an inflated tree. A static table gives each of thirty view
 * ids a slot from 1 to 30. mapBindings walks the root and returns a 31-slot array with the root
 * LinearLayout in slot 0. The private constructor casts every slot to the type its parent field
 * expects, then tags the root with this binding and sets one dirty bit. A pending rebind is
 * reported until executeBindings clears that bit; with no variables or observed fields, the rebind
 * changes no view.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityFriendDetailBindingImpl extends ActivityFriendDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a position both in the bindings array and in the super call. For example,
        // R.id.ban_divider maps to 3, so bindings[3] is cast to View and becomes banDivider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_friend_button, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.ban_divider, 3);
        sViewsWithIds.put(R.id.ban_label, 4);
        sViewsWithIds.put(R.id.ban_layout, 5);
        sViewsWithIds.put(R.id.ban_status_text, 6);
        sViewsWithIds.put(R.id.description_label, 7);
        sViewsWithIds.put(R.id.description_text, 8);
        sViewsWithIds.put(R.id.group_into_divider, 9);
        sViewsWithIds.put(R.id.group_into_layout, 10);
        sViewsWithIds.put(R.id.group_into_text, 11);
        sViewsWithIds.put(R.id.group_into_type_label, 12);
        sViewsWithIds.put(R.id.id_text, 13);
        sViewsWithIds.put(R.id.last_active_time_label, 14);
        sViewsWithIds.put(R.id.last_active_time_text, 15);
        sViewsWithIds.put(R.id.name_text, 16);
        sViewsWithIds.put(R.id.nickname_text, 17);
        sViewsWithIds.put(R.id.online_indicator, 18);
        sViewsWithIds.put(R.id.online_status_divider, 19);
        sViewsWithIds.put(R.id.online_status_layout, 20);
        sViewsWithIds.put(R.id.send_message_button, 21);
        sViewsWithIds.put(R.id.send_message_divider, 22);
        sViewsWithIds.put(R.id.sex_icon, 23);
        sViewsWithIds.put(R.id.signature_label, 24);
        sViewsWithIds.put(R.id.signature_text, 25);
        sViewsWithIds.put(R.id.team_divider, 26);
        sViewsWithIds.put(R.id.team_layout, 27);
        sViewsWithIds.put(R.id.team_member_label, 28);
        sViewsWithIds.put(R.id.team_name_text, 29);
        sViewsWithIds.put(R.id.verification_message_text, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFriendDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 31 is the thirty table entries plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityFriendDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable object is watched; the views
        // follow in slot order 1 to 30.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind. This replaces the all-ones initial
        // value of mDirtyFlags, which is assigned before this constructor body runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, as the flag mapping below records.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; once executeBindings sets it to 0, this returns
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: the method returns true for every id and drops the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the same instance lock that invalidateAll and hasPendingBindings use
        // keeps every thread seeing a consistent value of the long flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
