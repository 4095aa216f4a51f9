/*
 * Exposes typed references to the views of the fragment_me layout, plus five nullable
 * click-listener slots, and offers static factories that inflate that layout or attach to an
 * existing view tree. Each view field is final and is filled once by the constructor, which a
 * concrete subclass calls after it has located the views. The listener setters are abstract, so
 * that subclass decides what a set does, while the getters here just read the shared m-fields.
 * Every factory overload ends in either inflateInternal or the base bind helper with
 * R.layout.fragment_me, using DataBindingUtil's default component when none is passed.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.module_base.costom_view.CornersGifView;

/**
 * Abstract: instances come only from a subclass that supplies the view references, and callers
 * reach them through the inflate and bind factories below.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Field names do not match layout ids one to one. The subclass pairs each field with a view by
   * its position in the constructor call, so renaming a field or reordering the constructor
   * parameters must be mirrored there.
   */
  @NonNull
  public final ImageView accountAndSecurityIcon;

  @NonNull
  public final RelativeLayout accountAndSecurityLayout;

  @NonNull
  public final TextView accountAndSecurityText;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final CardView cdImage;

  @NonNull
  public final ImageView clickErCodeIcon;

  @NonNull
  public final TextView clickErCodeText;

  @NonNull
  public final ImageView editInfoIcon;

  /**
   * The root of the inflated hierarchy. The subclass fills it from slot 0 of its bindings array,
   * the only slot not keyed by a view id.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final RelativeLayout clickErCodeLayout;

  @NonNull
  public final RelativeLayout editInfoLayout;

  @NonNull
  public final ImageView personalBgIcon;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final LinearLayout nickNameLayout;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final ConstraintLayout signLayout;

  @NonNull
  public final RelativeLayout walletLayout;

  @NonNull
  public final ImageView walletRightIcon;

  @NonNull
  public final RelativeLayout weiPayLayout;

  @NonNull
  public final ImageView yiPayRightIcon;

  @NonNull
  public final ImageView microWalletIcon;

  @NonNull
  public final ImageView redIcon;

  @NonNull
  public final ImageView redAccountIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * A CornersGifView from the base module rather than a plain ImageView, so the layout must
   * inflate that class for this slot or the subclass's cast fails.
   */
  @NonNull
  public final CornersGifView avatarImage;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView editInfoText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView mySignText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView setUpText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView walletText;

  @NonNull
  public final ImageView walletIcon;

  /**
   * Starts null and keeps the last value passed to setPersonalInfoClickListener, either directly
   * or through setVariable.
   */
  @Bindable
  public View.OnClickListener mPersonalInfoClickListener;

  @Bindable
  public View.OnClickListener mNickNameClickListener;

  @Bindable
  public View.OnClickListener mSettingClickListener;

  @Bindable
  public View.OnClickListener mQrCodeClickListener;

  @Bindable
  public View.OnClickListener mWalletClickListener;

  /**
   * Takes the component and root for the base class, then one view per field in a fixed order.
   * _localFieldCount tells the base how many observable slots to allocate, and the subclass passes
   * 0.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountAndSecurityIcon, RelativeLayout accountAndSecurityLayout,
      TextView accountAndSecurityText, ImageView accountIcon, CardView cdImage,
      ImageView clickErCodeIcon, TextView clickErCodeText, ImageView editInfoIcon,
      NestedScrollView scrollRoot, RelativeLayout clickErCodeLayout, RelativeLayout editInfoLayout,
      ImageView personalBgIcon, ImageView sexIcon, LinearLayout nickNameLayout,
      RelativeLayout settingLayout, ConstraintLayout signLayout, RelativeLayout walletLayout,
      ImageView walletRightIcon, RelativeLayout weiPayLayout, ImageView yiPayRightIcon,
      ImageView microWalletIcon, ImageView redIcon, ImageView redAccountIcon, ImageView rightIcon,
      CornersGifView avatarImage, ImageView settingIcon, TextView editInfoText, TextView idText,
      TextView mySignText, TextView nickNameText, TextView settingText, TextView setUpText,
      TextView signatureText, TextView walletText, ImageView walletIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAndSecurityIcon = accountAndSecurityIcon;
    this.accountAndSecurityLayout = accountAndSecurityLayout;
    this.accountAndSecurityText = accountAndSecurityText;
    this.accountIcon = accountIcon;
    this.cdImage = cdImage;
    this.clickErCodeIcon = clickErCodeIcon;
    this.clickErCodeText = clickErCodeText;
    this.editInfoIcon = editInfoIcon;
    this.scrollRoot = scrollRoot;
    this.clickErCodeLayout = clickErCodeLayout;
    this.editInfoLayout = editInfoLayout;
    this.personalBgIcon = personalBgIcon;
    this.sexIcon = sexIcon;
    this.nickNameLayout = nickNameLayout;
    this.settingLayout = settingLayout;
    this.signLayout = signLayout;
    this.walletLayout = walletLayout;
    this.walletRightIcon = walletRightIcon;
    this.weiPayLayout = weiPayLayout;
    this.yiPayRightIcon = yiPayRightIcon;
    this.microWalletIcon = microWalletIcon;
    this.redIcon = redIcon;
    this.redAccountIcon = redAccountIcon;
    this.rightIcon = rightIcon;
    this.avatarImage = avatarImage;
    this.settingIcon = settingIcon;
    this.editInfoText = editInfoText;
    this.idText = idText;
    this.mySignText = mySignText;
    this.nickNameText = nickNameText;
    this.settingText = settingText;
    this.setUpText = setUpText;
    this.signatureText = signatureText;
    this.walletText = walletText;
    this.walletIcon = walletIcon;
  }

  /**
   * Abstract so the concrete binding controls storage and any rebind; the subclass in this package
   * only assigns the field.
   */
  public abstract void setPersonalInfoClickListener(@Nullable View.OnClickListener personalInfoClickListener);

  /**
   * Returns null until a listener has been set, and also after one has been set to null.
   */
  @Nullable
  public View.OnClickListener getPersonalInfoClickListener() {
    return mPersonalInfoClickListener;
  }

  public abstract void setNickNameClickListener(@Nullable View.OnClickListener nickNameClickListener);

  @Nullable
  public View.OnClickListener getNickNameClickListener() {
    return mNickNameClickListener;
  }

  public abstract void setSettingClickListener(@Nullable View.OnClickListener settingClickListener);

  @Nullable
  public View.OnClickListener getSettingClickListener() {
    return mSettingClickListener;
  }

  public abstract void setQrCodeClickListener(@Nullable View.OnClickListener qrCodeClickListener);

  @Nullable
  public View.OnClickListener getQrCodeClickListener() {
    return mQrCodeClickListener;
  }

  public abstract void setWalletClickListener(@Nullable View.OnClickListener walletClickListener);

  @Nullable
  public View.OnClickListener getWalletClickListener() {
    return mWalletClickListener;
  }

  /**
   * Goes through the (inflater, component) overload, so the view is inflated with no parent and is
   * not attached.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root lets the layout's root view take its LayoutParams from that parent;
   * attachToRoot true also adds it there.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_me and returns the binding the framework creates
    // for it, typed as this class.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
  ) {
    // Null parent and false attach: the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * For a view already inflated from fragment_me; supplies the default component.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a plain ViewDataBinding, hence the cast to this type.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
