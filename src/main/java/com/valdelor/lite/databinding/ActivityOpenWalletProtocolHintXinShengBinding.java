/*
 * Typed holder for activity_open_wallet_protocol_hint_xin_sheng, exposing a GeneralBotton, a check
 * ImageView and three TextViews as final fields. Factory overloads either inflate the layout or
 * bind an existing root. The forms without a component fetch DataBindingUtil's default component
 * and forward to the component-taking forms. Those forms pass the layout id to ViewDataBinding.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.GeneralBotton;

public abstract class ActivityOpenWalletProtocolHintXinShengBinding extends ViewDataBinding {
  @NonNull
  public final GeneralBotton bAgree;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Stores the views exactly as given; the order bAgree, ivCheck, title, tvContent, tvProtocol
   * must match the subclass call.
   */
  public ActivityOpenWalletProtocolHintXinShengBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GeneralBotton bAgree, ImageView ivCheck, TextView title,
      TextView tvContent, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bAgree = bAgree;
    this.ivCheck = ivCheck;
    this.title = title;
    this.tvContent = tvContent;
    this.tvProtocol = tvProtocol;
  }

  @NonNull
  public static ActivityOpenWalletProtocolHintXinShengBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpenWalletProtocolHintXinShengBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenWalletProtocolHintXinShengBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, @Nullable boolean attachToRoot,
      Object component) {
    // When attachToRoot is false the parent only supplies layout parameters and the returned tree
    // is not added to it.
    return ViewDataBinding.<ActivityOpenWalletProtocolHintXinShengBinding>inflateInternal(inflater, R.layout.activity_open_wallet_protocol_hint_xin_sheng, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOpenWalletProtocolHintXinShengBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the tree is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityOpenWalletProtocolHintXinShengBinding>inflateInternal(inflater, R.layout.activity_open_wallet_protocol_hint_xin_sheng, null, false, component);
  }

  public static ActivityOpenWalletProtocolHintXinShengBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenWalletProtocolHintXinShengBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of this layout; the base's result is narrowed by cast.
    return (ActivityOpenWalletProtocolHintXinShengBinding)bind(component, view, R.layout.activity_open_wallet_protocol_hint_xin_sheng);
  }
}
