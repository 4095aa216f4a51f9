/*
 * Wraps the activity_check_support_bank_list layout, where the only view held in a field is the
 * RecyclerView rvContent. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * ones that take it.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;

public abstract class ActivityCheckSupportBankListBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView rvContent;

	/**
	 * rvContent is the only view argument. _localFieldCount goes to ViewDataBinding for change
	 * tracking.
	 */
	public ActivityCheckSupportBankListBinding(Object _bindingComponent, View _root,
			int _localFieldCount, RecyclerView rvContent) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rvContent = rvContent;
	}

	@NonNull
	public static ActivityCheckSupportBankListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// root provides layout params, and it becomes the parent only when attachToRoot is true.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityCheckSupportBankListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
		return ViewDataBinding.<ActivityCheckSupportBankListBinding>inflateInternal(inflater, R.layout.activity_check_support_bank_list, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityCheckSupportBankListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityCheckSupportBankListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// With a null root and false for attachToRoot, the caller must add the returned root view
		// to a container itself.
		return ViewDataBinding.<ActivityCheckSupportBankListBinding>inflateInternal(inflater, R.layout.activity_check_support_bank_list, null, false, component);
	}

	public static ActivityCheckSupportBankListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityCheckSupportBankListBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The layout id selects this binding type, so the view must come from
		// activity_check_support_bank_list.
		return (ActivityCheckSupportBankListBinding)bind(component, view, R.layout.activity_check_support_bank_list);
	}
}
