/*
 * Builds the concrete binding for activity_check_support_bank_list. mapBindings fills a two-slot
 * array, with the root LinearLayout in slot 0 and the RecyclerView with id rv_content in slot 1.
 * The private constructor hands slot 1 to the parent. Nothing is bound to data, so the dirty flag
 * only tracks whether executeBindings has run since the last invalidateAll.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityCheckSupportBankListBindingImpl extends ActivityCheckSupportBankListBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rv_content, 1);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ActivityCheckSupportBankListBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The size of 2 covers slot 0 for the root plus the one id slot from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private ActivityCheckSupportBankListBindingImpl(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.recyclerview.widget.RecyclerView) bindings[1]
			);
		// The root must be a LinearLayout, or this cast fails. Its tag is then cleared so that
		// setRootTag can store this binding on the root view.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Nonzero means a rebind is still due. The constructor leaves the flag at 1 until
			// executeBindings runs.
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
			// This reset is the only work done here, since no expressions or variables are bound
			// to the views.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
