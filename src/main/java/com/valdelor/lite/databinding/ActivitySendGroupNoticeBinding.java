/*
 * Gives typed, non-null access to five views of R.layout.activity_send_group_notice: a CheckBox,
 * the LinearLayout holding it, an EditText and two TextViews. The binding is created by inflating
 * that layout or by wrapping an already inflated view. Each overload sends the same layout id to
 * ViewDataBinding, defaulting to DataBindingUtil's default component.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivitySendGroupNoticeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @NonNull
  public final LinearLayout checkLl;

  @NonNull
  public final EditText etEdit;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView tvCount;

  /**
   * Fields are filled in parameter order, so subclasses must pass views in that order. Swapping
   * textview2 and tvCount still compiles but mixes up the two labels.
   */
  public ActivitySendGroupNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox check, LinearLayout checkLl, EditText etEdit,
      TextView textview2, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.checkLl = checkLl;
    this.etEdit = etEdit;
    this.textview2 = textview2;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ActivitySendGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated tree joins root; otherwise root, if given, only lends
    // layout parameters.
    return ViewDataBinding.<ActivitySendGroupNoticeBinding>inflateInternal(inflater, R.layout.activity_send_group_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view is not yet in any hierarchy.
    return ViewDataBinding.<ActivitySendGroupNoticeBinding>inflateInternal(inflater, R.layout.activity_send_group_notice, null, false, component);
  }

  public static ActivitySendGroupNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendGroupNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from R.layout.activity_send_group_notice, since
    // ViewDataBinding.bind chooses the binding class by this layout id.
    return (ActivitySendGroupNoticeBinding)bind(component, view, R.layout.activity_send_group_notice);
  }
}
