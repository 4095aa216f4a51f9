/*
 * Offers typed, non-null references to thirteen views of R.layout.activity_addfriend, each
 * assigned once in the constructor. The views are a mix of ImageView, TextView, LinearLayout and
 * ConstraintLayout. ActivityAddfriendBindingImpl finds them by id and calls the constructor.
 * Callers get an instance through the inflate overloads, which create a new hierarchy via
 * inflateInternal, or the bind overloads, which wrap an existing one. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityAddfriendBinding extends ViewDataBinding {
  /**
   * imageView10 and imageView9 keep their resource-id names. The Impl fills them from
   * R.id.imageView10 (slot 9) and R.id.imageView9 (slot 6).
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView myErCodeImage;

  @NonNull
  public final TextView myIdText;

  @NonNull
  public final TextView nameText;

  /**
   * scanLayout and shareLayout are both ConstraintLayout, taken from R.id.scanll and R.id.sharell,
   * so a swap of their argument positions would not be caught by the compiler.
   */
  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView titleText;

  /**
   * searchHintText is declared last although its view, R.id.tv_search_hint, sits in slot 2; field
   * order follows the constructor, not the slot table.
   */
  @NonNull
  public final TextView searchHintText;

  /**
   * The parameter order here decides which array slot the Impl must pass in each position.
   */
  public ActivityAddfriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView10, ImageView imageView9, ImageView myErCodeImage, TextView myIdText,
      TextView nameText, ConstraintLayout scanLayout, LinearLayout searchLayout,
      ImageView shareImage, ConstraintLayout shareLayout, TextView textView26, TextView textView27,
      TextView titleText, TextView searchHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.myErCodeImage = myErCodeImage;
    this.myIdText = myIdText;
    this.nameText = nameText;
    this.scanLayout = scanLayout;
    this.searchLayout = searchLayout;
    this.shareImage = shareImage;
    this.shareLayout = shareLayout;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.titleText = titleText;
    this.searchHintText = searchHintText;
  }

  @Deprecated
  @NonNull
  public static ActivityAddfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and attachToRoot false, so the hierarchy is returned unattached.
    return ViewDataBinding.<ActivityAddfriendBinding>inflateInternal(inflater, R.layout.activity_addfriend, null, false, component);
  }

  @Deprecated
  public static ActivityAddfriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_addfriend.
    return (ActivityAddfriendBinding)bind(component, view, R.layout.activity_addfriend);
  }

  @NonNull
  public static ActivityAddfriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAddfriendBinding>inflateInternal(inflater, R.layout.activity_addfriend, root, attachToRoot, component);
  }

  public static ActivityAddfriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
