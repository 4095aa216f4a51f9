/*
 * Exposes the seven views of the activity_my_qr_code layout as typed public fields: a background
 * container, a rounded avatar image, a card, the code image and three text views. Static inflate
 * overloads create the tree through ViewDataBinding.inflateInternal with this layout id. The bind
 * overloads attach to a tree that is already inflated. Both paths return the library's concrete
 * subclass for the layout, whose constructor sets every field exactly once.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityMyQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgCl;

  @NonNull
  public final RoundedImageView civHeadImage;

  @NonNull
  public final CardView erCv;

  @NonNull
  public final ImageView ivErCode;

  @NonNull
  public final TextView promptTv;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Views arrive in this parameter order, which is alphabetical by field name rather than layout
   * order. With three TextView parameters, a misordered call would compile and mix up promptTv,
   * textview1 and tvTeamName.
   */
  public ActivityMyQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgCl, RoundedImageView civHeadImage, CardView erCv, ImageView ivErCode,
      TextView promptTv, TextView textview1, TextView tvTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCl = bgCl;
    this.civHeadImage = civHeadImage;
    this.erCv = erCv;
    this.ivErCode = ivErCode;
    this.promptTv = promptTv;
    this.textview1 = textview1;
    this.tvTeamName = tvTeamName;
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without an explicit component, the default one from DataBindingUtil is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only uses root for its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_qr_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until the caller installs it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_qr_code, null, false, component);
  }

  public static ActivityMyQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_my_qr_code, because the binding class is chosen by
    // that layout id before the cast.
    return (ActivityMyQrCodeBinding)bind(component, view, R.layout.activity_my_qr_code);
  }
}
