/*
 * Declares a typed handle to the activity_update_signature layout: an EditText for the text and a
 * TextView named tvCount, both final public references. Instances come from the static inflate and
 * bind methods. The overloads that take no component use DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which give the layout id to ViewDataBinding. The subclass
 * calling the constructor decides which views are passed in.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityUpdateSignatureBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEdit;

  @NonNull
  public final TextView tvCount;

  /**
   * Keeps the two views supplied by the subclass. _localFieldCount is handed to ViewDataBinding
   * unchanged, and ActivityUpdateSignatureBindingImpl passes 0.
   */
  public ActivityUpdateSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etEdit, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEdit = etEdit;
    this.tvCount = tvCount;
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityUpdateSignatureBinding>inflateInternal(inflater, R.layout.activity_update_signature, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller owns attaching the returned
    // root.
    return ViewDataBinding.<ActivityUpdateSignatureBinding>inflateInternal(inflater, R.layout.activity_update_signature, null, false, component);
  }

  @Deprecated
  public static ActivityUpdateSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves a binding for an already inflated view with this layout id and narrows the result
    // to this type.
    return (ActivityUpdateSignatureBinding)bind(component, view, R.layout.activity_update_signature);
  }

  public static ActivityUpdateSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component argument all end in the deprecated versions, with
    // DataBindingUtil.getDefaultComponent() filling that argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
