/*
 * Gives typed access to the views of the dialog_red_envelop layout. The inflate overloads inflate
 * that layout and return its binding, while the bind overloads attach a binding to a view already
 * inflated from it. Each public field holds one view and is set once by the constructor, which a
 * concrete subclass calls with the views it found. Overloads without a component argument pass
 * DataBindingUtil's default component on.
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
import com.valdelor.lite.custom_view.HeadGifView;

public abstract class DialogRedEnvelopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout canTakeLl;

  @NonNull
  public final TextView canTakeTv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final HeadGifView head;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView open;

  @NonNull
  public final ConstraintLayout recEnvelop;

  @NonNull
  public final TextView redType;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView unit;

  /**
   * The view arguments come in alphabetical order of field name, not in the order the views appear
   * in the layout, so a subclass must pass them in that order.
   */
  public DialogRedEnvelopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout canTakeLl, TextView canTakeTv, ImageView close, LinearLayout detail,
      HeadGifView head, TextView money, TextView name, ImageView open,
      ConstraintLayout recEnvelop, TextView redType, TextView remark, TextView textview,
      TextView unit) {
    // The local field count tells the base class how many observable fields it has to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.canTakeLl = canTakeLl;
    this.canTakeTv = canTakeTv;
    this.close = close;
    this.detail = detail;
    this.head = head;
    this.money = money;
    this.name = name;
    this.open = open;
    this.recEnvelop = recEnvelop;
    this.redType = redType;
    this.remark = remark;
    this.textview = textview;
    this.unit = unit;
  }

  @NonNull
  public static DialogRedEnvelopBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedEnvelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedEnvelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_red_envelop under root, attaching only if attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<DialogRedEnvelopBinding>inflateInternal(inflater, R.layout.dialog_red_envelop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedEnvelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedEnvelopBinding>inflateInternal(inflater, R.layout.dialog_red_envelop, null, false, component);
  }

  public static DialogRedEnvelopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedEnvelopBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a dialog_red_envelop layout; the result is the binding
    // tied to it.
    return (DialogRedEnvelopBinding)bind(component, view, R.layout.dialog_red_envelop);
  }
}
