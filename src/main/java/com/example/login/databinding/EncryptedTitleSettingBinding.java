/*
 * Entry points for the settings title bar, R.layout.encrypted_title_setting, plus five public view
 * fields for the back and close buttons, the header, the title row and the title text. The
 * implementation finds those views and passes them to the protected constructor, which stores each
 * of them once as a final field. inflate and bind forward DataBindingUtil's default component to
 * the deprecated overloads, which call ViewDataBinding.
 */
package com.example.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;

public abstract class EncryptedTitleSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View headerView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments arrive in the order the implementation reads slots 1 to 5, so changing the parameter
   * order breaks that mapping.
   */
  protected EncryptedTitleSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView closeButton, View headerView, LinearLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.headerView = headerView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static EncryptedTitleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EncryptedTitleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the tree detached and uses root only for layout params.
    return ViewDataBinding.<EncryptedTitleSettingBinding>inflateInternal(inflater, R.layout.encrypted_title_setting, root, attachToRoot, component);
  }

  @NonNull
  public static EncryptedTitleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EncryptedTitleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Built without a parent, so the caller places getRoot().
    return ViewDataBinding.<EncryptedTitleSettingBinding>inflateInternal(inflater, R.layout.encrypted_title_setting, null, false, component);
  }

  public static EncryptedTitleSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EncryptedTitleSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this title layout for the cast to hold.
    return (EncryptedTitleSettingBinding)bind(component, view, R.layout.encrypted_title_setting);
  }
}
