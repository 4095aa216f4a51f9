/*
 * Gives typed access to the views of the dialog_two_base layout: two Buttons, two TextViews, and
 * changeLeftV, which is held only as a plain View. The inflate overloads inflate that layout, and
 * the bind overloads wrap a view already inflated from it. Overloads without a component argument
 * pass DataBindingUtil's default one.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class DialogTwoBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button changeLeftBt;

  @NonNull
  public final View changeLeftV;

  @NonNull
  public final Button changeRightBt;

  @NonNull
  public final TextView changeSubtitle;

  @NonNull
  public final TextView changeTitle;

  /**
   * The five views are passed in alphabetical field order, starting with changeLeftBt and ending
   * with changeTitle.
   */
  public DialogTwoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changeLeftBt, View changeLeftV, Button changeRightBt, TextView changeSubtitle,
      TextView changeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLeftBt = changeLeftBt;
    this.changeLeftV = changeLeftV;
    this.changeRightBt = changeRightBt;
    this.changeSubtitle = changeSubtitle;
    this.changeTitle = changeTitle;
  }

  @NonNull
  public static DialogTwoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTwoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_two_base under root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<DialogTwoBaseBinding>inflateInternal(inflater, R.layout.dialog_two_base, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTwoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params are applied to the inflated root.
    return ViewDataBinding.<DialogTwoBaseBinding>inflateInternal(inflater, R.layout.dialog_two_base, null, false, component);
  }

  public static DialogTwoBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTwoBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a dialog_two_base layout.
    return (DialogTwoBaseBinding)bind(component, view, R.layout.dialog_two_base);
  }
}
