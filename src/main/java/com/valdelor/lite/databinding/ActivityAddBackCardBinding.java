/*
 * Gives callers typed references to the views of the activity_add_back_card layout, together with
 * static ways to obtain them. Each public final field is set once in the constructor, which
 * ActivityAddBackCardBindingImpl calls after locating the views in the inflated tree. The inflate
 * overloads create a new view hierarchy through inflateInternal, while the bind overloads wrap a
 * hierarchy that already exists. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of the component-taking
 * methods.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.al.open.SplitEditTextView;
import com.example.login.custom_view.EditTextSendCodeBtn;
import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.GeneralBotton;

/**
 * Abstract, so an instance always comes from a subclass that maps view ids onto the constructor
 * arguments.
 */
public abstract class ActivityAddBackCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agreeLayout;

  /**
   * okButton and sureButton share the GeneralBotton type. ActivityAddBackCardBindingImpl fills
   * them from slot 5 (R.id.b_ok) and slot 24 (R.id.sure), so swapping their argument positions
   * would silently swap the widgets.
   */
  @NonNull
  public final GeneralBotton okButton;

  @NonNull
  public final AppCompatEditText bankCardInput;

  @NonNull
  public final LinearLayout idCardLayout;

  /**
   * idCardView is typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View idCardView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout inputInfoLayout;

  @NonNull
  public final LinearLayout setPwdLayout;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final SplitEditTextView pwdInput;

  @NonNull
  public final EditTextSendCodeBtn sendCodeButton;

  @NonNull
  public final GeneralBotton sureButton;

  @NonNull
  public final TextView addBackCardTitleText;

  @NonNull
  public final TextView addBankCardText;

  @NonNull
  public final TextView cardNumText;

  @NonNull
  public final TextView cardholderText;

  @NonNull
  public final TextView checkSupportBankCardText;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final TextView phoneNumText;

  @NonNull
  public final TextView pleaseInputPwdText;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView smsText;

  @NonNull
  public final AppCompatEditText userCardInput;

  @NonNull
  public final AppCompatEditText userNameInput;

  /**
   * Parameters arrive in a fixed order that the field assignments below mirror. The base
   * constructor first receives the binding component, the root view and the number of observed
   * local fields, which ActivityAddBackCardBindingImpl passes as zero.
   */
  public ActivityAddBackCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout agreeLayout, GeneralBotton okButton, AppCompatEditText bankCardInput,
      LinearLayout idCardLayout, View idCardView, ImageView checkImage,
      LinearLayout inputInfoLayout, LinearLayout setPwdLayout, AppCompatEditText phoneInput,
      SplitEditTextView pwdInput, EditTextSendCodeBtn sendCodeButton, GeneralBotton sureButton,
      TextView addBackCardTitleText, TextView addBankCardText, TextView cardNumText,
      TextView cardholderText, TextView checkSupportBankCardText, TextView idCardText,
      TextView phoneNumText, TextView pleaseInputPwdText, TextView protocolText,
      TextView smsText, AppCompatEditText userCardInput, AppCompatEditText userNameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeLayout = agreeLayout;
    this.okButton = okButton;
    this.bankCardInput = bankCardInput;
    this.idCardLayout = idCardLayout;
    this.idCardView = idCardView;
    this.checkImage = checkImage;
    this.inputInfoLayout = inputInfoLayout;
    this.setPwdLayout = setPwdLayout;
    this.phoneInput = phoneInput;
    this.pwdInput = pwdInput;
    this.sendCodeButton = sendCodeButton;
    this.sureButton = sureButton;
    this.addBackCardTitleText = addBackCardTitleText;
    this.addBankCardText = addBankCardText;
    this.cardNumText = cardNumText;
    this.cardholderText = cardholderText;
    this.checkSupportBankCardText = checkSupportBankCardText;
    this.idCardText = idCardText;
    this.phoneNumText = phoneNumText;
    this.pleaseInputPwdText = pleaseInputPwdText;
    this.protocolText = protocolText;
    this.smsText = smsText;
    this.userCardInput = userCardInput;
    this.userNameInput = userNameInput;
  }

  /**
   * Inflates a fresh hierarchy with no parent (root null, attachToRoot false), so the returned
   * root is not attached anywhere. The component is used as the DataBindingComponent for binding
   * adapters.
   */
  @Deprecated
  @NonNull
  public static ActivityAddBackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBackCardBinding>inflateInternal(inflater, R.layout.activity_add_back_card, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than creating one. The result is cast to this type, so
   * the view must come from R.layout.activity_add_back_card.
   */
  @Deprecated
  public static ActivityAddBackCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddBackCardBinding)bind(component, view, R.layout.activity_add_back_card);
  }

  /**
   * Same as the two-argument inflate with the default component, so the result is detached from
   * any parent.
   */
  @NonNull
  public static ActivityAddBackCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply a parent for layout params. With attachToRoot true, the new root is
   * also added to that parent, as with LayoutInflater.
   */
  @NonNull
  public static ActivityAddBackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking inflate overloads pass the same layout id to inflateInternal, so a
   * change of layout resource must be made in each.
   */
  @Deprecated
  @NonNull
  public static ActivityAddBackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAddBackCardBinding>inflateInternal(inflater, R.layout.activity_add_back_card, root, attachToRoot, component);
  }

  /**
   * Use this when the root view already exists, for example after setContentView.
   */
  public static ActivityAddBackCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
