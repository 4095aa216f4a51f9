/*
 * Declares the binding base for the wallet main screen: public final references to its image
 * views, containers and text views, plus a bindable MainModel slot whose setter is left to a
 * subclass. The static inflate and bind methods are the entry points. Each one ends in
 * ViewDataBinding.inflateInternal or bind with the activity_wei_wallet_main layout, using
 * DataBindingUtil's default component when none is passed.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityWeiWalletMainBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivAccount;
    @NonNull
    public final ImageView ivIconOrderDetail;
    @NonNull
    public final ImageView ivMyBankCard;
    @NonNull
    public final ImageView ivRedPackageDetail;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final LinearLayout llBill;
    @NonNull
    public final LinearLayout llHead;
    @NonNull
    public final LinearLayout llRecharge;
    @NonNull
    public final RelativeLayout rlAccount;
    @NonNull
    public final RelativeLayout rlCard;
    @NonNull
    public final RelativeLayout rlSettings;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text10;
    @NonNull
    public final TextView text11;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;
    @NonNull
    public final TextView text7;
    @NonNull
    public final TextView text8;
    @NonNull
    public final TextView text9;
    // variables
    @Bindable
    public com.welmebex.wepay.ui.viewModel.MainModel mData;

    /**
     * Called after the layout's views have been mapped; _localFieldCount is the number of
     * observable slots the concrete binding will track and goes straight to ViewDataBinding.
     */
    public ActivityWeiWalletMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv
        , ImageView ivAccount
        , ImageView ivIconOrderDetail
        , ImageView ivMyBankCard
        , ImageView ivRedPackageDetail
        , ImageView ivSetting
        , LinearLayout llBill
        , LinearLayout llHead
        , LinearLayout llRecharge
        , RelativeLayout rlAccount
        , RelativeLayout rlCard
        , RelativeLayout rlSettings
        , TextView text1
        , TextView text10
        , TextView text11
        , TextView text2
        , TextView text3
        , TextView text4
        , TextView text5
        , TextView text6
        , TextView text7
        , TextView text8
        , TextView text9
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned exactly once here, and the fields are final, so a binding never
        // swaps them for other views.
        this.iv = iv;
        this.ivAccount = ivAccount;
        this.ivIconOrderDetail = ivIconOrderDetail;
        this.ivMyBankCard = ivMyBankCard;
        this.ivRedPackageDetail = ivRedPackageDetail;
        this.ivSetting = ivSetting;
        this.llBill = llBill;
        this.llHead = llHead;
        this.llRecharge = llRecharge;
        this.rlAccount = rlAccount;
        this.rlCard = rlCard;
        this.rlSettings = rlSettings;
        this.text1 = text1;
        this.text10 = text10;
        this.text11 = text11;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
    }

    /**
     * Abstract; getData below reads mData directly, so it returns only what an implementation of
     * this setter writes to that field.
     */
    public abstract void setData(@Nullable com.welmebex.wepay.ui.viewModel.MainModel data);

    @Nullable
    public com.welmebex.wepay.ui.viewModel.MainModel getData() {
        return mData;
    }

    /**
     * Uses the default component; root may be null, and attachToRoot decides whether the inflated
     * view is added to it.
     */
    @NonNull
    public static ActivityWeiWalletMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityWeiWalletMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id and returns the binding created for it,
        // typed as this class.
        return ViewDataBinding.<ActivityWeiWalletMainBinding>inflateInternal(inflater, com.welmebex.wepay.R.layout.activity_wei_wallet_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWeiWalletMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityWeiWalletMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWeiWalletMainBinding>inflateInternal(inflater, com.welmebex.wepay.R.layout.activity_wei_wallet_main, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static ActivityWeiWalletMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityWeiWalletMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_wei_wallet_main, since that layout
        // id is what selects the binding.
        return (ActivityWeiWalletMainBinding)bind(component, view, com.welmebex.wepay.R.layout.activity_wei_wallet_main);
    }
}
