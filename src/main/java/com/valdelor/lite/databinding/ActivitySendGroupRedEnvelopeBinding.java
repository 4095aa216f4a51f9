/*
 * Gives typed, non-null access to fourteen views of R.layout.activity_send_group_red_envelope:
 * three EditTexts, nine TextViews, an ImageView, a Button and one plain View. The binding is
 * obtained by inflating that layout or by wrapping a view already inflated from it. The concrete
 * subclass locates the views and passes them to the constructor. Every inflate and bind overload
 * hands the layout id to ViewDataBinding, with DataBindingUtil's default component unless one is
 * supplied.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

/**
 * Holds 14 views of R.layout.activity_send_group_red_envelope as final fields. Each is set once in
 * the constructor and is non-null after inflate or bind.
 */
public abstract class ActivitySendGroupRedEnvelopeBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvLucky;

  @NonNull
  public final TextView tvTotalAmountLabel;

  @NonNull
  public final TextView tvSymbol;

  /**
   * etAmount, etCount and etGreeting all share the type EditText. The compiler therefore cannot
   * catch them being passed to the constructor in the wrong positions.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etGreeting;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotal;

  /**
   * btnSend is the only Button, and the binding attaches no click listener to it.
   */
  @NonNull
  public final Button btnSend;

  /**
   * Parameters follow the field order declared above. A subclass must pass all 14 views in exactly
   * this sequence; views of one type that trade places still compile and bind the wrong widget.
   */
  public ActivitySendGroupRedEnvelopeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View statusBar, ImageView ivBack, TextView tvGroupCount, TextView tvLucky, TextView tvTotalAmountLabel, TextView tvSymbol, EditText etAmount, TextView tvUnit, TextView tvCountLabel, EditText etCount, EditText etGreeting, TextView tvTip, TextView tvTotal, Button btnSend) {
    // The base constructor receives the component, root and local field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.ivBack = ivBack;
    this.tvGroupCount = tvGroupCount;
    this.tvLucky = tvLucky;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
    this.tvSymbol = tvSymbol;
    this.etAmount = etAmount;
    this.tvUnit = tvUnit;
    this.tvCountLabel = tvCountLabel;
    this.etCount = etCount;
    this.etGreeting = etGreeting;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
    this.btnSend = btnSend;
  }

  @NonNull
  public static ActivitySendGroupRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendGroupRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // inflateInternal adds the tree to root only when attachToRoot is true; otherwise root, if
    // given, only supplies layout parameters.
    return ViewDataBinding.<ActivitySendGroupRedEnvelopeBinding>inflateInternal(inflater, R.layout.activity_send_group_red_envelope, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendGroupRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendGroupRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivitySendGroupRedEnvelopeBinding>inflateInternal(inflater, R.layout.activity_send_group_red_envelope, null, false, component);
  }

  public static ActivitySendGroupRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendGroupRedEnvelopeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_send_group_red_envelope,
    // because ViewDataBinding.bind picks the binding class by that layout id.
    return (ActivitySendGroupRedEnvelopeBinding)bind(component, view, R.layout.activity_send_group_red_envelope);
  }
}
