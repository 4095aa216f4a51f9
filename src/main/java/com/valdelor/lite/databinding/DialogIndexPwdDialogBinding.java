/*
 * Exposes the dialog_index_pwd_dialog layout as typed fields: a LinearLayout llBtn, an EditText
 * named tvContent and three TextViews. It also offers static factories to get a binding. The
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to an existing view through ViewDataBinding.bind, both keyed by
 * R.layout.dialog_index_pwd_dialog. Shorter overloads supply DataBindingUtil.getDefaultComponent()
 * and delegate to the longer ones.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class DialogIndexPwdDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names, so llBtn comes first although its
   * slot in the layout map is 3.
   */
  public DialogIndexPwdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBtn, EditText tvContent, TextView tvLeftBtn, TextView tvRightBtn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtn = llBtn;
    this.tvContent = tvContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  @Deprecated
  @NonNull
  public static DialogIndexPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, leaving the caller to place the
    // root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_index_pwd_dialog, null, false, component);
  }

  @Deprecated
  public static DialogIndexPwdDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts the base result to this type.
    return (DialogIndexPwdDialogBinding)bind(component, view, R.layout.dialog_index_pwd_dialog);
  }

  public static DialogIndexPwdDialogBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogIndexPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogIndexPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogIndexPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // All inflate overloads end here or in the detached variant above, always with the same layout
    // id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_index_pwd_dialog, root, attachToRoot, component);
  }
}
