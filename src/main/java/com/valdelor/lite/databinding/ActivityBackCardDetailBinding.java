/*
 * Holds typed handles to eight views of R.layout.activity_back_card_detail: five TextViews, a
 * ConstraintLayout, an ImageView and a LinearLayout. Each is stored once by the constructor, and a
 * concrete subclass supplies them. Static inflate overloads build the hierarchy through
 * inflateInternal, and bind overloads wrap an existing root. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the ones that do.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityBackCardDetailBinding extends ViewDataBinding {
  /**
   * firstText through fifthText are ordinal names only; which view each holds is decided by the
   * subclass that passes them in.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * The text fields are not grouped in the parameter list. containerLayout and iconImage come
   * between secondText and thirdText, so an implementation must follow this exact order.
   */
  public ActivityBackCardDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstText, TextView secondText,
      ConstraintLayout containerLayout, ImageView iconImage, TextView thirdText,
      TextView fourthText, TextView fifthText, LinearLayout listLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.listLayout = listLayout;
  }

  @Deprecated
  @NonNull
  public static ActivityBackCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityBackCardDetailBinding>inflateInternal(inflater, R.layout.activity_back_card_detail, null, false, component);
  }

  @Deprecated
  public static ActivityBackCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_back_card_detail and casts the result to this
    // type.
    return (ActivityBackCardDetailBinding)bind(component, view, R.layout.activity_back_card_detail);
  }

  @NonNull
  public static ActivityBackCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBackCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent-aware variant: attachToRoot decides whether the new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBackCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityBackCardDetailBinding>inflateInternal(inflater, R.layout.activity_back_card_detail, root, attachToRoot, component);
  }

  public static ActivityBackCardDetailBinding bind(@NonNull View view) {
    // Convenience form that uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
