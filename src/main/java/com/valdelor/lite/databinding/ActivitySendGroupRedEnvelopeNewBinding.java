/*
 * Abstract typed handle for the activity_send_group_red_envelope_new layout. It exposes a back
 * button, a status-bar view, a TabLayout and a ViewPager, each assigned once by a subclass
 * constructor. The static inflate overloads all reach inflateInternal with this layout id. The
 * ones without a component fill in DataBindingUtil's default. The bind overloads wrap a tree that
 * is already inflated. Pairing tabLayout with viewPager is left to the caller, since nothing here
 * connects them.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valdelor.lite.R;

public abstract class ActivitySendGroupRedEnvelopeNewBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The view arguments arrive in the order the subclass reads its slots, 1 to 4, and each one is
   * stored unchanged.
   */
  protected ActivitySendGroupRedEnvelopeNewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, View statusBarView, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySendGroupRedEnvelopeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the deprecated four-argument overload does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendGroupRedEnvelopeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned object is the subclass that the library maps to this layout id, typed as this
    // abstract class.
    return ViewDataBinding.<ActivitySendGroupRedEnvelopeNewBinding>inflateInternal(inflater, R.layout.activity_send_group_red_envelope_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendGroupRedEnvelopeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendGroupRedEnvelopeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot set to false returns a detached root that the caller must
    // attach.
    return ViewDataBinding.<ActivitySendGroupRedEnvelopeNewBinding>inflateInternal(inflater, R.layout.activity_send_group_red_envelope_new, null, false, component);
  }

  public static ActivitySendGroupRedEnvelopeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendGroupRedEnvelopeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout's tree, or the cast to this type can fail.
    return (ActivitySendGroupRedEnvelopeNewBinding)bind(component, view, R.layout.activity_send_group_red_envelope_new);
  }
}
