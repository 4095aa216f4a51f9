/*
 * Builds the concrete binding for activity_chatsearch. It finds the eight views that have ids in a
 * single mapBindings pass and passes them, cast to their field types, to the parent. The root
 * ConstraintLayout sits in slot 0 and is kept privately as mboundView0. No variables or observable
 * fields are bound, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityChatsearchBindingImpl extends ActivityChatsearchBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Ids map to slots 1 to 8. For example, R.id.pickture_video gets slot 5, which the private
		// constructor passes on as pickVideo.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_search_bar, 1);
		sViewsWithIds.put(R.id.et_input, 2);
		sViewsWithIds.put(R.id.tv_cancel, 3);
		sViewsWithIds.put(R.id.search_content, 4);
		sViewsWithIds.put(R.id.pickture_video, 5);
		sViewsWithIds.put(R.id.file, 6);
		sViewsWithIds.put(R.id.srl_refresh, 7);
		sViewsWithIds.put(R.id.rcv, 8);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public ActivityChatsearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The size of 9 is the eight id slots plus slot 0 for the root.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private ActivityChatsearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.EditText) bindings[2]
			, (android.widget.TextView) bindings[6]
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.TextView) bindings[5]
			, (androidx.recyclerview.widget.RecyclerView) bindings[8]
			, (android.widget.TextView) bindings[4]
			, (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
			, (android.widget.TextView) bindings[3]
			);
		// The root is cast to ConstraintLayout, so the layout's top element must be one, or this
		// cast throws ClassCastException.
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Setting the single dirty bit and then calling requestRebind schedules one
				// executeBindings pass.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// This stays true from construction until the first executeBindings, because the
			// constructor leaves the flag at 1.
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
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
