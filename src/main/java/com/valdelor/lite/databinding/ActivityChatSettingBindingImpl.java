/*
 * Builds the concrete binding for activity_chat_setting. It finds each view with an id in one
 * mapBindings pass over the inflated tree, then hands the views, cast to their field types, to the
 * abstract parent's constructor. The static table sViewsWithIds gives each view id a slot in the
 * bindings array. The layout binds no variables, so the dirty-flag cycle only records whether
 * executeBindings has run since the last invalidateAll.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityChatSettingBindingImpl extends ActivityChatSettingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slots run from 1 to 19. Slot 0 belongs to the root, which mapBindings finds through its
		// tag rather than through this table.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.constraintLayout, 1);
		sViewsWithIds.put(R.id.head, 2);
		sViewsWithIds.put(R.id.tv_nickname, 3);
		sViewsWithIds.put(R.id.create_group, 4);
		sViewsWithIds.put(R.id.findchat, 5);
		sViewsWithIds.put(R.id.textView9, 6);
		sViewsWithIds.put(R.id.imageView7, 7);
		sViewsWithIds.put(R.id.linearLayout3, 8);
		sViewsWithIds.put(R.id.tv_set_top, 9);
		sViewsWithIds.put(R.id.chattop, 10);
		sViewsWithIds.put(R.id.tv_free, 11);
		sViewsWithIds.put(R.id.chat_shielding, 12);
		sViewsWithIds.put(R.id.ll_burn, 13);
		sViewsWithIds.put(R.id.ll_burn_after_reading, 14);
		sViewsWithIds.put(R.id.tv_burn_after, 15);
		sViewsWithIds.put(R.id.tv_burn_after_reading_time, 16);
		sViewsWithIds.put(R.id.ll_clear_all, 17);
		sViewsWithIds.put(R.id.tv_two_way_deletion, 18);
		sViewsWithIds.put(R.id.clear_chat, 19);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;

	public ActivityChatSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size of 20 is the 19 id slots plus slot 0 for the root. Any smaller size would
		// leave clear_chat, in slot 19, outside the array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}
	private ActivityChatSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each argument reads the slot recorded for its id. chatShielding takes bindings[12]
		// because R.id.chat_shielding was put at 12, and chatTop takes bindings[10] from
		// R.id.chattop. The leading 0 is the local field count, since this binding observes no
		// fields.
		super(bindingComponent, root, 0
			, (com.valdelor.lite.custom_view.SwitchButton) bindings[12]
			, (com.valdelor.lite.custom_view.SwitchButton) bindings[10]
			, (android.widget.TextView) bindings[19]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.widget.ImageView) bindings[4]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
			, (com.valdelor.module_base.costom_view.CornersGifView) bindings[2]
			, (android.widget.ImageView) bindings[7]
			, (android.widget.LinearLayout) bindings[8]
			, (android.widget.LinearLayout) bindings[13]
			, (android.widget.LinearLayout) bindings[14]
			, (android.widget.LinearLayout) bindings[17]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[15]
			, (android.widget.TextView) bindings[16]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[18]
			);
		// Once mapBindings has used the root's tag, it is cleared, and setRootTag stores this
		// binding on the root so later lookups from that view find it.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty so that a first rebind is scheduled right after construction.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// requestRebind schedules executeBindings to run later rather than running it now.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero value counts as pending. That includes the all-ones starting value,
			// which the constructor's invalidateAll replaces with 1.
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
		return false;
	}

	@Override
	public void executeBindings() {
		// Takes the same lock as invalidateAll and hasPendingBindings, so reads and writes of the
		// flag from different threads stay consistent.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
