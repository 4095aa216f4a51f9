/*
 * Holds final references to the nine views of the fragment_message layout and offers static
 * factories to inflate that layout or bind an existing view. It declares no variables, so a
 * binding is just a typed view lookup. Every factory goes through inflateInternal or the base bind
 * helper with R.layout.fragment_message, substituting DataBindingUtil's default component when
 * none is given.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmText;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast; the subclass fills
   * it from slot 4.
   */
  @NonNull
  public final View homeView;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /**
   * Comes from the SmartRefresh library, not AndroidX, so the layout must declare this class for
   * the subclass's cast to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is passed through to the base, which sizes its observer table with it; the
   * subclass passes 0.
   */
  public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarmText, LinearLayout emptyLayout, View homeView, RelativeLayout headLayout,
      ImageView logoIcon, ImageView moreIcon, RecyclerView contentRecyclerView,
      SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmText = alarmText;
    this.emptyLayout = emptyLayout;
    this.homeView = homeView;
    this.headLayout = headLayout;
    this.logoIcon = logoIcon;
    this.moreIcon = moreIcon;
    this.contentRecyclerView = contentRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root has no LayoutParams until it is added to a
    // container.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base helper is typed to ViewDataBinding.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
