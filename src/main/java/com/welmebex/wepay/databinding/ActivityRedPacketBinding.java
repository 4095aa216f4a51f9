/*
 * Declares the red packet screen's binding: final references to the views of the
 * activity_red_packet layout plus a bindable RedPacketModel, with the binding logic left to a
 * subclass through the abstract setData. The static inflate and bind methods all go through
 * ViewDataBinding with that layout id, and the forms without a component argument use
 * DataBindingUtil's default component.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.viewModel.RedPacketModel;

public abstract class ActivityRedPacketBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatEditText amount;
	
	@NonNull
	public final CardView cardView;
	
	@NonNull
	public final Button luck;
	
	@NonNull
	public final CardView luckCardView;
	
	@NonNull
	public final AppCompatEditText num;
	
	@NonNull
	public final Button one;
	
	@NonNull
	public final TextView redNum;
	
	@NonNull
	public final RelativeLayout rlAllAmount;
	
	@NonNull
	public final RelativeLayout rlAmount;
	
	@NonNull
	public final RelativeLayout rlNum;
	
	@NonNull
	public final RelativeLayout rlTargetWalletId;
	
	@NonNull
	public final AppCompatEditText singleAmount;
	
	@NonNull
	public final TextView symbol;
	
	@NonNull
	public final TextView symbol2;
	
	@NonNull
	public final TextView tv;
	
	@NonNull
	public final TextView tvAmount;
	
	@NonNull
	public final TextView tvNum;
	
	@NonNull
	public final TextView tvReceiver;
	
	@NonNull
	public final TextView tvSymbol;
	
	/**
	 * Holds the model passed to setData; getData returns it and may be null before any model is
	 * set.
	 */
	@Bindable
	public RedPacketModel mData;
	
	/**
	 * A subclass passes the views in this fixed order, taken from the array that mapBindings
	 * fills; _localFieldCount is the number of observable fields it watches.
	 */
	public ActivityRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount
		, AppCompatEditText amount
		, CardView cardView
		, Button luck
		, CardView luckCardView
		, AppCompatEditText num
		, Button one
		, TextView redNum
		, RelativeLayout rlAllAmount
		, RelativeLayout rlAmount
		, RelativeLayout rlNum
		, RelativeLayout rlTargetWalletId
		, AppCompatEditText singleAmount
		, TextView symbol
		, TextView symbol2
		, TextView tv
		, TextView tvAmount
		, TextView tvNum
		, TextView tvReceiver
		, TextView tvSymbol
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.amount = amount;
		this.cardView = cardView;
		this.luck = luck;
		this.luckCardView = luckCardView;
		this.num = num;
		this.one = one;
		this.redNum = redNum;
		this.rlAllAmount = rlAllAmount;
		this.rlAmount = rlAmount;
		this.rlNum = rlNum;
		this.rlTargetWalletId = rlTargetWalletId;
		this.singleAmount = singleAmount;
		this.symbol = symbol;
		this.symbol2 = symbol2;
		this.tv = tv;
		this.tvAmount = tvAmount;
		this.tvNum = tvNum;
		this.tvReceiver = tvReceiver;
		this.tvSymbol = tvSymbol;
	}
	
	public abstract void setData(@Nullable RedPacketModel data);
	@Nullable
	public RedPacketModel getData() {
		return mData;
	}
	
	@NonNull
	public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
		return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
		// The cast holds because inflateInternal builds the binding class that is mapped to
		// activity_red_packet.
		return (ActivityRedPacketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_red_packet, viewGroup, attachToViewGroup, bindingComponent);
	}
	@NonNull
	public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates with no parent and without attaching, so the caller must add the root view to a
		// hierarchy.
		return (ActivityRedPacketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_red_packet, null, false, bindingComponent);
	}
	/**
	 * For a view that was already inflated from activity_red_packet, binding it with the default
	 * component.
	 */
	public static ActivityRedPacketBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityRedPacketBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (ActivityRedPacketBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_red_packet);
	}
}
