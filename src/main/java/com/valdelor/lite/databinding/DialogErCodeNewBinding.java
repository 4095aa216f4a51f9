/*
 * Gives typed access to nine views of the dialog_er_code_new layout: a HeadGifView, two
 * LinearLayouts, a title, a CardView, a logo image, a name, a code image and a description. Its
 * static inflate and bind methods pass the layout ID to ViewDataBinding, which creates the
 * concrete subclass. The overloads without a component argument use DataBindingUtil's default
 * component.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.HeadGifView;

public abstract class DialogErCodeNewBinding extends ViewDataBinding {
  @NonNull
  public final HeadGifView headGifView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvDesc;

  /**
   * Nine views arrive in a fixed parameter order and are stored unchanged. Whatever builds this
   * binding must cast each lookup slot to the type at its position here.
   */
  public DialogErCodeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadGifView headGifView, LinearLayout llTop, TextView tvTitle, CardView cardView,
      ImageView ivLogo, TextView tvName, LinearLayout llBottom, ImageView ivCode, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headGifView = headGifView;
    this.llTop = llTop;
    this.tvTitle = tvTitle;
    this.cardView = cardView;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.llBottom = llBottom;
    this.ivCode = ivCode;
    this.tvDesc = tvDesc;
  }

  @Deprecated
  @NonNull
  public static DialogErCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogErCodeNewBinding>inflateInternal(inflater, R.layout.dialog_er_code_new, null, false, component);
  }

  @Deprecated
  public static DialogErCodeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID, and the result is cast to this type, so the view must be the root
    // of dialog_er_code_new.
    return (DialogErCodeNewBinding)bind(component, view, R.layout.dialog_er_code_new);
  }

  @NonNull
  public static DialogErCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogErCodeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogErCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The only overload that takes every argument. The non-deprecated three-argument inflate
   * delegates here with the default component.
   */
  @NonNull
  @Deprecated
  public static DialogErCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogErCodeNewBinding>inflateInternal(inflater, R.layout.dialog_er_code_new, root, attachToRoot, component);
  }
}
