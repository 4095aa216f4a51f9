package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

/**
 * Holds 19 views of R.layout.activity_send_group_red_envelope as final fields. Each is set once in
 * the constructor and is non-null after inflate or bind.
 */
public abstract class ActivitySendGroupRedEnvelopeBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Parameters follow the field order declared above, not name order. A subclass must pass all 19
   * views in exactly this sequence. Nine TextViews, three EditTexts, two RelativeLayouts and two
   * ConstraintLayouts share types, so a misplaced view of the same type compiles and binds the
   * wrong widget.
   */
  public ActivitySendGroupRedEnvelopeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView1, LinearLayout linearLayout1, EditText editText1,
      RelativeLayout relativeLayout1, TextView textView2, TextView textView3, TextView textView4,
      ConstraintLayout constraintLayout1, ImageView imageView1, EditText editText2,
      TextView textView5, RelativeLayout relativeLayout2, EditText editText3, Button button1,
      TextView textView6, TextView textView7, ConstraintLayout constraintLayout2, TextView textView8,
      TextView textView9) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.linearLayout1 = linearLayout1;
    this.editText1 = editText1;
    this.relativeLayout1 = relativeLayout1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.constraintLayout1 = constraintLayout1;
    this.imageView1 = imageView1;
    this.editText2 = editText2;
    this.textView5 = textView5;
    this.relativeLayout2 = relativeLayout2;
    this.editText3 = editText3;
    this.button1 = button1;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.constraintLayout2 = constraintLayout2;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @NonNull
  public static ActivitySendGroupRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the app-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendGroupRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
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
    // With a null parent and attach set to false, the root's XML layout params are not applied
    // until the view is added to a parent.
    return ViewDataBinding.<ActivitySendGroupRedEnvelopeBinding>inflateInternal(inflater, R.layout.activity_send_group_red_envelope, null, false, component);
  }

  /**
   * The view should be the root of R.layout.activity_send_group_red_envelope. The result is cast
   * to this type.
   */
  public static ActivitySendGroupRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendGroupRedEnvelopeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySendGroupRedEnvelopeBinding)bind(component, view, R.layout.activity_send_group_red_envelope);
  }
}
