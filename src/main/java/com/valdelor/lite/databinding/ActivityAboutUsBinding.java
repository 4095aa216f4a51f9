/*
 * Exposes the views of layout R.layout.activity_about_us as final fields, and offers static
 * factories that either inflate that layout or attach to a view that already holds it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id. Both bind
 * overloads pass the same id to the base bind. The shorter overloads only fill in
 * DataBindingUtil's default component before delegating.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGoScore;

  @NonNull
  public final LinearLayout llPrivateProtocol;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final TextView tvDivideEqually;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores views that a subclass has already looked up. The parameter order must match the
   * positional arguments the subclass passes: swapping two TextView or two LinearLayout arguments
   * would still compile but wire the wrong view to a field.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGoScore, LinearLayout llPrivateProtocol, RoundedImageView logo,
      TextView tvDivideEqually, TextView tvPrivacy, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGoScore = llGoScore;
    this.llPrivateProtocol = llPrivateProtocol;
    this.logo = logo;
    this.tvDivideEqually = tvDivideEqually;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this goes through the component overload below with root null and
    // attachToRoot false, so the inflated hierarchy is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // The cast assumes inflateInternal returns a binding of this type for
    // R.layout.activity_about_us.
    return (ActivityAboutUsBinding)ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAboutUsBinding)ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    // Attaches to an existing hierarchy of this layout rather than inflating one; only the
    // component is defaulted here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
