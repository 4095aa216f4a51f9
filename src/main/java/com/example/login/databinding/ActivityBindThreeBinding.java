/*
 * Typed view holder for the activity_bind_three layout. It exposes the layout's views as final
 * fields, and its static factories either inflate the layout or wrap a tree that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_bind_three, so the concrete subclass the library builds fills the fields
 * through the constructor. The encryptedTitleSetting field holds the nested binding of an included
 * layout, not a plain view.
 */
package com.example.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;
import com.example.login.custom_view.SwitchButton;

public abstract class ActivityBindThreeBinding extends ViewDataBinding {
  @NonNull
  public final View divider3;

  @NonNull
  public final SwitchButton qq;

  @NonNull
  public final TextView qqTitle;

  @NonNull
  public final View qqView;

  @NonNull
  public final EncryptedTitleSettingBinding encryptedTitleSetting;

  @NonNull
  public final SwitchButton wx;

  @NonNull
  public final TextView wxTitle;

  /**
   * _localFieldCount is passed to the superclass, which sizes its table of observed objects from
   * it. The concrete subclass passes 1 so that the included binding can be watched.
   */
  public ActivityBindThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider3, SwitchButton qq, TextView qqTitle, View qqView,
      EncryptedTitleSettingBinding encryptedTitleSetting, SwitchButton wx, TextView wxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider3 = divider3;
    this.qq = qq;
    this.qqTitle = qqTitle;
    this.qqView = qqView;
    this.encryptedTitleSetting = encryptedTitleSetting;
    this.wx = wx;
    this.wxTitle = wxTitle;
  }

  @NonNull
  public static ActivityBindThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root. The
    // binding returned still wraps the layout's own root view.
    return ViewDataBinding.<ActivityBindThreeBinding>inflateInternal(inflater, R.layout.activity_bind_three, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, nothing is attached, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<ActivityBindThreeBinding>inflateInternal(inflater, R.layout.activity_bind_three, null, false, component);
  }

  public static ActivityBindThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_bind_three tree, because the layout id decides
    // which binding class is built and the cast relies on that.
    return (ActivityBindThreeBinding)bind(component, view, R.layout.activity_bind_three);
  }
}
