/*
 * Gives typed access to the views of the settings layout and carries one bindable String,
 * description. Instances come from inflating R.layout.activity_setting or from binding a view
 * built from it. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which hand the layout id to ViewDataBinding. The view fields are final
 * and set once in the constructor, while description is a public mutable field written by the
 * subclass's setDescription and read back by getDescription.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.SwitchButton;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutLayout;

  /**
   * Null until set. Because it is public and not final, code can also assign it directly without
   * going through setDescription.
   */
  @Bindable
  public String description;

  @NonNull
  public final LinearLayout bugLayout;

  /**
   * bugView, dividerTop and dividerBottom are typed only as View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View bugView;

  @NonNull
  public final Button signOutButton;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final LinearLayout changeWebviewLayout;

  @NonNull
  public final LinearLayout clearCacheLayout;

  /**
   * SwitchButton comes from this app's custom_view package, so its API is defined there rather
   * than by the platform.
   */
  @NonNull
  public final SwitchButton shockSwitch;

  @NonNull
  public final SwitchButton soundSwitch;

  @NonNull
  public final SwitchButton x5Switch;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final SwitchButton msgNotificationSwitch;

  @NonNull
  public final TextView openX5Text;

  @NonNull
  public final ImageView redIcon;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout safeLayout;

  @NonNull
  public final LinearLayout ultimateExperienceLayout;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final TextView versionText;

  /**
   * The parameter order (button, bug view, layouts, icons, switches, labels, texts, dividers)
   * differs from the field order. A subclass passes views by position, so moving two parameters of
   * the same type would still compile but would wire the wrong view into a field.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button signOutButton, View bugView, LinearLayout aboutLayout, LinearLayout bugLayout,
      LinearLayout changeWebviewLayout, LinearLayout clearCacheLayout, RelativeLayout safeLayout,
      LinearLayout ultimateExperienceLayout, LinearLayout updateLayout, ImageView redIcon,
      ImageView rightArrow, SwitchButton msgNotificationSwitch, SwitchButton shockSwitch,
      SwitchButton soundSwitch, SwitchButton x5Switch, TextView label10, TextView label2,
      TextView label3, TextView label4, TextView label5, TextView label6, TextView label7,
      TextView label8, TextView label9, TextView cacheSizeText, TextView openX5Text,
      TextView versionText, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLayout = aboutLayout;
    this.bugLayout = bugLayout;
    this.bugView = bugView;
    this.signOutButton = signOutButton;
    this.cacheSizeText = cacheSizeText;
    this.changeWebviewLayout = changeWebviewLayout;
    this.clearCacheLayout = clearCacheLayout;
    this.shockSwitch = shockSwitch;
    this.soundSwitch = soundSwitch;
    this.x5Switch = x5Switch;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.label10 = label10;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.msgNotificationSwitch = msgNotificationSwitch;
    this.openX5Text = openX5Text;
    this.redIcon = redIcon;
    this.rightArrow = rightArrow;
    this.safeLayout = safeLayout;
    this.ultimateExperienceLayout = ultimateExperienceLayout;
    this.updateLayout = updateLayout;
    this.versionText = versionText;
  }

  /**
   * The subclass implements this; the value can also arrive through setVariable with the
   * description's variable id.
   */
  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return description;
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, @Nullable boolean attachToParent, Object component) {
    // Like every other inflate overload here, this one passes R.layout.activity_setting, and that
    // id is what determines the binding class returned.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }

  /**
   * Uses the default component; the two-argument overload casts the general result to this type.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the deprecated overload, which inflates without a parent
    // and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
