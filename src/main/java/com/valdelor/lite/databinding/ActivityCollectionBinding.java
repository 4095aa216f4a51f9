/*
 * Gives typed access to eleven views of the activity_collection layout, including a HeadGifView
 * from the app's custom_view package and one field typed as plain View. The constructor sets each
 * field once. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Those without a
 * component argument forward DataBindingUtil.getDefaultComponent(). Being abstract, the class
 * leaves the binding logic and the mapping of layout views to constructor arguments to a subclass.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.HeadGifView;

public abstract class ActivityCollectionBinding extends ViewDataBinding {
	@NonNull
	public final TextView textPrimary;

	@NonNull
	public final LinearLayout linearContent;

	@NonNull
	public final ConstraintLayout constraintRoot;

	@NonNull
	public final HeadGifView headGifView;

	@NonNull
	public final ImageView imageFirst;

	@NonNull
	public final ImageView imageSecond;

	@NonNull
	public final LinearLayout linearSecond;

	@NonNull
	public final TextView textSecond;

	@NonNull
	public final TextView textThird;

	@NonNull
	public final TextView textFourth;

	/**
	 * Because this field is typed as View rather than a subclass, callers get only the base View
	 * methods unless they cast.
	 */
	@NonNull
	public final View viewExtra;

	/**
	 * The view arguments follow the order in which the fields are declared. Four are TextViews and
	 * two are ImageViews, so a subclass must keep the positions exact, because swapped views of
	 * the same type compile without error.
	 */
	public ActivityCollectionBinding(Object _bindingComponent, View _root,
			int _localFieldCount, TextView textPrimary, LinearLayout linearContent,
			ConstraintLayout constraintRoot, HeadGifView headGifView, ImageView imageFirst,
			ImageView imageSecond, LinearLayout linearSecond, TextView textSecond,
			TextView textThird, TextView textFourth, View viewExtra) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textPrimary = textPrimary;
		this.linearContent = linearContent;
		this.constraintRoot = constraintRoot;
		this.headGifView = headGifView;
		this.imageFirst = imageFirst;
		this.imageSecond = imageSecond;
		this.linearSecond = linearSecond;
		this.textSecond = textSecond;
		this.textThird = textThird;
		this.textFourth = textFourth;
		this.viewExtra = viewExtra;
	}

	@NonNull
	public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component. root provides layout params, and it becomes the parent only
		// when attachToRoot is true.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
		return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Passes a null root and false, so the returned root view has no parent until the caller
		// adds it somewhere.
		return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, null, false, component);
	}

	/**
	 * Wraps a view already inflated from activity_collection instead of inflating a new one.
	 */
	public static ActivityCollectionBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
		// The activity_collection layout id selects this binding type, so the view must come from
		// that layout.
		return (ActivityCollectionBinding)bind(component, view, R.layout.activity_collection);
	}
}
