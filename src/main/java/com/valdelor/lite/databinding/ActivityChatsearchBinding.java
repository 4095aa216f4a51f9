/*
 * Gives typed access to eight views of the activity_chatsearch layout, among them an EditText, a
 * RecyclerView and a SmartRefreshLayout from the scwang library. The constructor stores each view
 * once. The static inflate overloads build the layout through ViewDataBinding.inflateInternal, and
 * the bind overloads attach to a view that is already inflated. Overloads without a component
 * forward to those that take one, passing DataBindingUtil.getDefaultComponent(). Being abstract,
 * the class leaves the mapping of layout views onto constructor arguments to a subclass.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityChatsearchBinding extends ViewDataBinding {
	@NonNull
	public final EditText etInput;

	@NonNull
	public final TextView file;

	@NonNull
	public final LinearLayout llSearchBar;

	@NonNull
	public final TextView pickVideo;

	@NonNull
	public final RecyclerView rcv;

	@NonNull
	public final TextView searchContent;

	@NonNull
	public final SmartRefreshLayout srlRefresh;

	@NonNull
	public final TextView tvCancel;

	/**
	 * The arguments after _localFieldCount follow the field names alphabetically. Four of them are
	 * TextViews, so swapping any of file, pickVideo, searchContent and tvCancel would compile but
	 * bind fields to the wrong views.
	 */
	public ActivityChatsearchBinding(Object _bindingComponent, View _root,
			int _localFieldCount, EditText etInput, TextView file, LinearLayout llSearchBar,
			TextView pickVideo, RecyclerView rcv, TextView searchContent,
			SmartRefreshLayout srlRefresh, TextView tvCancel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.etInput = etInput;
		this.file = file;
		this.llSearchBar = llSearchBar;
		this.pickVideo = pickVideo;
		this.rcv = rcv;
		this.searchContent = searchContent;
		this.srlRefresh = srlRefresh;
		this.tvCancel = tvCancel;
	}

	@NonNull
	public static ActivityChatsearchBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component. root provides layout params, and it becomes the parent only
		// when attachToRoot is true.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityChatsearchBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
		return ViewDataBinding.<ActivityChatsearchBinding>inflateInternal(inflater, R.layout.activity_chatsearch, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityChatsearchBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityChatsearchBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Passes a null root and false, so the returned view is attached to nothing and the caller
		// must add it to a container.
		return ViewDataBinding.<ActivityChatsearchBinding>inflateInternal(inflater, R.layout.activity_chatsearch, null, false, component);
	}

	/**
	 * Wraps a view already inflated from activity_chatsearch instead of inflating again.
	 */
	public static ActivityChatsearchBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityChatsearchBinding bind(@NonNull View view, @Nullable Object component) {
		// The activity_chatsearch layout id selects this binding type, so the view passed in must
		// come from that layout.
		return (ActivityChatsearchBinding)bind(component, view, R.layout.activity_chatsearch);
	}
}
