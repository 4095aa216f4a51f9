/*
 * Exposes the 28 views of R.layout.activity_account_safe as final fields, and provides static
 * factories that inflate the layout or attach to an existing instance. The four inflate overloads
 * end in ViewDataBinding.inflateInternal with this layout id. The two bind overloads pass the same
 * id to the base bind. The constructor only assigns fields, so every lookup and cast happens in
 * the subclass that calls it.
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

import com.valdelor.lite.R;

public abstract class ActivityAccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView encryptedRound;

  @NonNull
  public final RelativeLayout llBindPhone;

  @NonNull
  public final RelativeLayout llCard;

  /**
   * Typed only as View, so the subclass's cast to View accepts whatever widget the layout places
   * under this id. llEncryptedView, llPayPasswordView, llThreeView and phoneView work the same
   * way.
   */
  @NonNull
  public final View llCardView;

  @NonNull
  public final RelativeLayout llEncrypted;

  @NonNull
  public final View llEncryptedView;

  @NonNull
  public final RelativeLayout llPayPassword;

  @NonNull
  public final View llPayPasswordView;

  @NonNull
  public final RelativeLayout llThree;

  @NonNull
  public final View llThreeView;

  /**
   * Unlike the other row containers, which are RelativeLayout, this row is a LinearLayout.
   * Changing its type in the layout means changing this field, the constructor parameter and the
   * subclass cast together.
   */
  @NonNull
  public final LinearLayout llUpdatePwd;

  @NonNull
  public final ImageView phoneRound;

  @NonNull
  public final View phoneView;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView rightCard;

  @NonNull
  public final ImageView rightEncrypted;

  @NonNull
  public final ImageView rightPayPassword;

  @NonNull
  public final ImageView rightThree;

  @NonNull
  public final ImageView threeRound;

  @NonNull
  public final TextView alarmCardCreateText;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView encryptedText;

  @NonNull
  public final TextView payPasswordText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneHintText;

  @NonNull
  public final TextView statueText;

  @NonNull
  public final TextView threeText;

  @NonNull
  public final TextView updatePwText;

  /**
   * The parameter order is a contract with the subclass's super call, which passes array slots by
   * position. Many parameters share a type (ten TextView, eight ImageView, five RelativeLayout,
   * four View). Reordering any of them would still compile but attach the wrong view to a field.
   */
  public ActivityAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView encryptedRound, RelativeLayout llBindPhone, RelativeLayout llCard,
      View llCardView, RelativeLayout llEncrypted, View llEncryptedView,
      RelativeLayout llPayPassword, View llPayPasswordView, RelativeLayout llThree,
      View llThreeView, LinearLayout llUpdatePwd, ImageView phoneRound,
      View phoneView, ImageView right, ImageView rightCard,
      ImageView rightEncrypted, ImageView rightPayPassword, ImageView rightThree,
      ImageView threeRound, TextView alarmCardCreateText, TextView cardText,
      TextView encryptedText, TextView payPasswordText, TextView phoneText, TextView phoneHintText,
      TextView statueText, TextView threeText, TextView updatePwText) {
    // The base constructor runs first with the component, the root and the local field count,
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.encryptedRound = encryptedRound;
    this.llBindPhone = llBindPhone;
    this.llCard = llCard;
    this.llCardView = llCardView;
    this.llEncrypted = llEncrypted;
    this.llEncryptedView = llEncryptedView;
    this.llPayPassword = llPayPassword;
    this.llPayPasswordView = llPayPasswordView;
    this.llThree = llThree;
    this.llThreeView = llThreeView;
    this.llUpdatePwd = llUpdatePwd;
    this.phoneRound = phoneRound;
    this.phoneView = phoneView;
    this.right = right;
    this.rightCard = rightCard;
    this.rightEncrypted = rightEncrypted;
    this.rightPayPassword = rightPayPassword;
    this.rightThree = rightThree;
    this.threeRound = threeRound;
    this.alarmCardCreateText = alarmCardCreateText;
    this.cardText = cardText;
    this.encryptedText = encryptedText;
    this.payPasswordText = payPasswordText;
    this.phoneText = phoneText;
    this.phoneHintText = phoneHintText;
    this.statueText = statueText;
    this.threeText = threeText;
    this.updatePwText = updatePwText;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the component overload with no parent, so the result is inflated without being
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, leaving root and attachToRoot as the caller gave them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // inflateInternal's result is cast to this abstract type for R.layout.activity_account_safe.
    return (ActivityAccountSafeBinding)ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAccountSafeBinding)ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, null, false, component);
  }

  public static ActivityAccountSafeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no new inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is handed this layout id together with the caller's component.
    return (ActivityAccountSafeBinding)bind(component, view, R.layout.activity_account_safe);
  }
}
