/*
 * Gives typed access to the views of the activity_chat_setting layout, with each view held in a
 * public final field that the constructor sets once. The static inflate overloads build the layout
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already
 * inflated. Overloads without a component argument forward to the ones that take one, passing
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so a subclass supplies the binding
 * logic and decides which layout view goes to each constructor argument.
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
import com.valdelor.lite.custom_view.SwitchButton;
import com.valdelor.module_base.costom_view.CornersGifView;

public abstract class ActivityChatSettingBinding extends ViewDataBinding {
	@NonNull
	public final SwitchButton chatShielding;

	@NonNull
	public final SwitchButton chatTop;

	@NonNull
	public final TextView clearChat;

	@NonNull
	public final ConstraintLayout constraintLayout;

	@NonNull
	public final ImageView createGroup;

	@NonNull
	public final ConstraintLayout findChat;

	@NonNull
	public final CornersGifView head;

	@NonNull
	public final ImageView imageView7;

	@NonNull
	public final LinearLayout linearLayout3;

	@NonNull
	public final LinearLayout llBurn;

	@NonNull
	public final LinearLayout llBurnAfterReading;

	@NonNull
	public final LinearLayout llClearAll;

	@NonNull
	public final TextView textView9;

	@NonNull
	public final TextView tvBurnAfter;

	@NonNull
	public final TextView tvBurnAfterReadingTime;

	@NonNull
	public final TextView tvFree;

	@NonNull
	public final TextView tvNickname;

	@NonNull
	public final TextView tvSetTop;

	@NonNull
	public final TextView tvTwoWayDeletion;

	/**
	 * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
	 * binding tracks. The view arguments follow the alphabetical order of the field names, not the
	 * layout order. There are eight TextView and four LinearLayout arguments, so two swapped views
	 * of the same type would still compile and would point fields at the wrong views.
	 */
	public ActivityChatSettingBinding(Object _bindingComponent, View _root,
			int _localFieldCount, SwitchButton chatShielding, SwitchButton chatTop,
			TextView clearChat, ConstraintLayout constraintLayout, ImageView createGroup,
			ConstraintLayout findChat, CornersGifView head, ImageView imageView7,
			LinearLayout linearLayout3, LinearLayout llBurn, LinearLayout llBurnAfterReading,
			LinearLayout llClearAll, TextView textView9, TextView tvBurnAfter,
			TextView tvBurnAfterReadingTime, TextView tvFree, TextView tvNickname, TextView tvSetTop,
			TextView tvTwoWayDeletion) {
		super(_bindingComponent, _root, _localFieldCount);
		this.chatShielding = chatShielding;
		this.chatTop = chatTop;
		this.clearChat = clearChat;
		this.constraintLayout = constraintLayout;
		this.createGroup = createGroup;
		this.findChat = findChat;
		this.head = head;
		this.imageView7 = imageView7;
		this.linearLayout3 = linearLayout3;
		this.llBurn = llBurn;
		this.llBurnAfterReading = llBurnAfterReading;
		this.llClearAll = llClearAll;
		this.textView9 = textView9;
		this.tvBurnAfter = tvBurnAfter;
		this.tvBurnAfterReadingTime = tvBurnAfterReadingTime;
		this.tvFree = tvFree;
		this.tvNickname = tvNickname;
		this.tvSetTop = tvSetTop;
		this.tvTwoWayDeletion = tvTwoWayDeletion;
	}

	/**
	 * Inflates with the default binding component. root supplies layout params for the inflated
	 * view, and it becomes that view's parent only when attachToRoot is true.
	 */
	@NonNull
	public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
		// The explicit type argument makes inflateInternal return the binding for
		// R.layout.activity_chat_setting already typed as this class.
		return ViewDataBinding.<ActivityChatSettingBinding>inflateInternal(inflater, R.layout.activity_chat_setting, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root view gets no layout params from a container until
		// the caller adds it somewhere.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<ActivityChatSettingBinding>inflateInternal(inflater, R.layout.activity_chat_setting, null, false, component);
	}

	/**
	 * Wraps a view already inflated from activity_chat_setting, such as one passed to
	 * setContentView, instead of inflating a new copy.
	 */
	public static ActivityChatSettingBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityChatSettingBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id passed to the static ViewDataBinding.bind is what selects this binding
		// type, so the view must come from activity_chat_setting.
		return (ActivityChatSettingBinding)bind(component, view, R.layout.activity_chat_setting);
	}
}
