/*
 * Gives typed access to the four views of the nickname dialog layout: an EditTextWithClearBtn
 * input, an OK image button, a cancel label and a title label. Callers get an instance either by
 * inflating the layout through a static inflate method or by wrapping an already inflated view
 * with bind. Both paths end in ViewDataBinding, which builds the concrete subclass and hands it
 * these views.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.EditTextWithClearBtn;

public abstract class DialogChangeNickNameBinding extends ViewDataBinding {
  @NonNull
  public final EditTextWithClearBtn etwcInput;

  @NonNull
  public final ImageButton ibOk;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views in the order given. The subclass passes them in after finding each one by its
   * ID, so anything calling this constructor must keep this parameter order.
   */
  public DialogChangeNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextWithClearBtn etwcInput, ImageButton ibOk, TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etwcInput = etwcInput;
    this.ibOk = ibOk;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Deprecated
  @NonNull
  public static DialogChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangeNickNameBinding>inflateInternal(inflater, R.layout.dialog_change_nick_name, null, false, component);
  }

  @Deprecated
  public static DialogChangeNickNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChangeNickNameBinding)bind(component, view, R.layout.dialog_change_nick_name);
  }

  /**
   * Inflates with no parent and without attaching, so the layout root's own layout width and
   * height attributes are not applied until the view is placed in a container such as a dialog
   * window.
   */
  @NonNull
  public static DialogChangeNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChangeNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogChangeNickNameBinding>inflateInternal(inflater, R.layout.dialog_change_nick_name, root, attachToRoot, component);
  }
}
