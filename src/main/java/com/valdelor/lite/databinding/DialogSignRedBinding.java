/*
 * Gives typed access to the views of the dialog_sign_red layout. The inflate overloads inflate
 * that layout, and the bind overloads wrap a view already inflated from it. Two of the public
 * fields, open and noOpen, are ConstraintLayout Group views, which each stand for the set of views
 * they reference rather than a single widget. Every field is set once by the constructor from
 * views a subclass supplies.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class DialogSignRedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView closeTitle;

  @NonNull
  public final TextView closeTitle2;

  @NonNull
  public final TextView money;

  @NonNull
  public final Group noOpen;

  @NonNull
  public final Group open;

  @NonNull
  public final ImageView openBt;

  @NonNull
  public final TextView signDay;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView unit;

  /**
   * View arguments follow alphabetical field order, so bg and bottom lead even if the layout
   * places them elsewhere.
   */
  public DialogSignRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ImageView bottom, ImageView close, TextView closeTitle, TextView closeTitle2,
      TextView money, Group noOpen, Group open, ImageView openBt, TextView signDay, ImageView title,
      TextView title2, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bottom = bottom;
    this.close = close;
    this.closeTitle = closeTitle;
    this.closeTitle2 = closeTitle2;
    this.money = money;
    this.noOpen = noOpen;
    this.open = open;
    this.openBt = openBt;
    this.signDay = signDay;
    this.title = title;
    this.title2 = title2;
    this.unit = unit;
  }

  @NonNull
  public static DialogSignRedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, inflates with no parent
    // and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSignRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_sign_red under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<DialogSignRedBinding>inflateInternal(inflater, R.layout.dialog_sign_red, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSignRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSignRedBinding>inflateInternal(inflater, R.layout.dialog_sign_red, null, false, component);
  }

  public static DialogSignRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignRedBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a dialog_sign_red layout.
    return (DialogSignRedBinding)bind(component, view, R.layout.dialog_sign_red);
  }
}
