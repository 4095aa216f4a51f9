/*
 * Gives typed access to the views of the remark-and-description layout: two EditText inputs, three
 * labels and a button. It is obtained either by inflating R.layout.activity_set_remark_desc or by
 * binding a view already built from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. The fields are final and set only by the constructor, whose parameter order
 * differs from the field order and must match what a subclass passes.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivitySetRemarkDescBinding extends ViewDataBinding {
  @NonNull
  public final EditText describeInput;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final Button sureButton;

  /**
   * sureButton comes third in this list, before the labels, even though it is declared last among
   * the fields. A subclass passing views by position must follow this parameter list, not the
   * field order.
   */
  public ActivitySetRemarkDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText describeInput, EditText remarkInput, Button sureButton, TextView label1,
      TextView label2, TextView label3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describeInput = describeInput;
    this.remarkInput = remarkInput;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.sureButton = sureButton;
  }

  @Deprecated
  @NonNull
  public static ActivitySetRemarkDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the returned root is not added to any view
    // group.
    return ViewDataBinding.<ActivitySetRemarkDescBinding>inflateInternal(inflater, R.layout.activity_set_remark_desc, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySetRemarkDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, @Nullable boolean attachToParent, Object component) {
    return ViewDataBinding.<ActivitySetRemarkDescBinding>inflateInternal(inflater, R.layout.activity_set_remark_desc, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySetRemarkDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetRemarkDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetRemarkDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetRemarkDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding returns for this layout id.
    return (ActivitySetRemarkDescBinding)bind(component, view, R.layout.activity_set_remark_desc);
  }
}
