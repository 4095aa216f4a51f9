/*
 * Gives typed access to the views of the activity_edit_personal layout and holds four
 * click-listener variables for it. Callers get an instance through inflate or bind. Every path
 * ends in a ViewDataBinding helper given R.layout.activity_edit_personal, with DataBindingUtil's
 * default binding component unless one is passed. The view fields are set once in the constructor
 * and never change. The listener fields are written only through the abstract setters, so the
 * concrete subclass decides what a set does, and the getters just read the field back.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.module_base.costom_view.CornersGifView;

/**
 * Abstract so that a concrete subclass supplies the setters and the binding logic; instances come
 * from the static factories below.
 */
public abstract class ActivityEditPersonalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClickNickname;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llUpdateAvatar;

  @NonNull
  public final LinearLayout llUpdateId;

  @NonNull
  public final CornersGifView rivImage;

  @NonNull
  public final TextView textview10;

  @NonNull
  public final TextView textview11;

  @NonNull
  public final TextView textview7;

  @NonNull
  public final TextView textview8;

  @NonNull
  public final TextView textview9;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @Bindable
  public View.OnClickListener sexClickListener;

  @Bindable
  public View.OnClickListener avatarClickListener;

  @Bindable
  public View.OnClickListener nicknameClickListener;

  @Bindable
  public View.OnClickListener idClickListener;

  /**
   * Each view argument is stored as given; the subclass passes them already cast. _localFieldCount
   * goes to the superclass, which keeps that many observer slots, and the subclass passes 0.
   */
  public ActivityEditPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llClickNickname, LinearLayout llSex, LinearLayout llSign,
      LinearLayout llUpdateAvatar, LinearLayout llUpdateId, CornersGifView rivImage,
      TextView textview10, TextView textview11, TextView textview7, TextView textview8,
      TextView textview9, TextView tvId, TextView tvNickName, TextView tvSex, TextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClickNickname = llClickNickname;
    this.llSex = llSex;
    this.llSign = llSign;
    this.llUpdateAvatar = llUpdateAvatar;
    this.llUpdateId = llUpdateId;
    this.rivImage = rivImage;
    this.textview10 = textview10;
    this.textview11 = textview11;
    this.textview7 = textview7;
    this.textview8 = textview8;
    this.textview9 = textview9;
    this.tvId = tvId;
    this.tvNickName = tvNickName;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
  }

  /**
   * The subclass decides how a new listener is stored; null is accepted.
   */
  public abstract void setSexClickListener(@Nullable View.OnClickListener sexClickListener);

  @Nullable
  public View.OnClickListener getSexClickListener() {
    return sexClickListener;
  }

  @Nullable
  public View.OnClickListener getAvatarClickListener() {
    return avatarClickListener;
  }

  public abstract void setAvatarClickListener(@Nullable View.OnClickListener avatarClickListener);

  @Nullable
  public View.OnClickListener getNicknameClickListener() {
    return nicknameClickListener;
  }

  public abstract void setNicknameClickListener(@Nullable View.OnClickListener nicknameClickListener);

  @Nullable
  public View.OnClickListener getIdClickListener() {
    return idClickListener;
  }

  public abstract void setIdClickListener(@Nullable View.OnClickListener idClickListener);

  /**
   * Inflates with no parent and the default binding component by delegating to the two-argument
   * overload.
   */
  @NonNull
  public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot true, the new tree is added to root; with attachToRoot
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate paths lead here or to the next method; inflateInternal inflates this layout
   * through the library, and the cast yields this type.
   */
  @Deprecated
  @NonNull
  public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object bindingComponent) {
    return (ActivityEditPersonalBinding)ViewDataBinding.<ActivityEditPersonalBinding>inflateInternal(inflater, R.layout.activity_edit_personal, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as above with root null and attachToRoot false, so the new tree is returned detached.
   */
  @Deprecated
  @NonNull
  public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityEditPersonalBinding)ViewDataBinding.<ActivityEditPersonalBinding>inflateInternal(inflater, R.layout.activity_edit_personal, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityEditPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPersonalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout id so the library builds the binding for activity_edit_personal around the
    // given view.
    return (ActivityEditPersonalBinding)bind(bindingComponent, view, R.layout.activity_edit_personal);
  }
}
