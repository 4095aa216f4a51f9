/*
 * Declares the views of the red-packets screen: amount, count and name text views, a
 * CornersGifView head image, a TabLayout and a ViewPager. It also holds a bindable RedPacketsModel
 * in mData. The static inflate and bind overloads all target R.layout.activity_red_packets and use
 * DataBindingUtil.getDefaultComponent() when no component is given. getData reads the model
 * directly, while setting it is left to a subclass through the abstract setData.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valdelor.module_base.costom_view.CornersGifView;
import com.google.android.material.tabs.TabLayout;
import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.viewModel.RedPacketsModel;

public abstract class ActivityRedPacketsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView count;

  @NonNull
  public final CornersGifView ivHeadImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public RedPacketsModel mData;

  /**
   * The views arrive already located in the inflated layout, and the parameter order here sets the
   * order in which subclasses must pass them.
   */
  public ActivityRedPacketsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView count, CornersGifView ivHeadImage, TextView name,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.count = count;
    this.ivHeadImage = ivHeadImage;
    this.name = name;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityRedPacketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here, passing the same layout id so the returned binding matches
    // this class.
    return ViewDataBinding.<ActivityRedPacketsBinding>inflateInternal(inflater, R.layout.activity_red_packets, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedPacketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedPacketsBinding>inflateInternal(inflater, R.layout.activity_red_packets, null, false, component);
  }

  public static ActivityRedPacketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to the activity_red_packets layout.
    return (ActivityRedPacketsBinding)bind(component, view, R.layout.activity_red_packets);
  }

  @Nullable
  public RedPacketsModel getData() {
    return mData;
  }

  /**
   * Abstract, so each concrete binding decides how storing a new model marks its views for
   * rebinding.
   */
  public abstract void setData(@Nullable RedPacketsModel data);
}
