/*
 * Holds final references to the thirteen views of the fragment_navigation layout: five text
 * labels, two linear layouts, five radio buttons and a radio group. It also offers static
 * factories to inflate that layout or bind an existing view. No listener or data variables are
 * declared, so a subclass only has to supply the views. The deprecated overloads that take a
 * component do the actual work through inflateInternal or the base bind helper; the others fill in
 * DataBindingUtil's default component.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

/**
 * Abstract: a subclass supplies the views through the constructor, in its parameter order.
 */
public abstract class FragmentNavigationBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioButton thirdRadio;

  @NonNull
  public final RadioButton fourthRadio;

  @NonNull
  public final RadioButton fifthRadio;

  /**
   * Held apart from the five RadioButton fields; which buttons sit inside it is decided by the
   * layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Several parameters share a type, so views are matched to fields only by position; a subclass
   * must pass them in exactly this sequence.
   */
  public FragmentNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, LinearLayout firstLayout, LinearLayout secondLayout,
      TextView thirdText, TextView fourthText, TextView fifthText, RadioButton firstRadio,
      RadioButton secondRadio, RadioButton thirdRadio, RadioButton fourthRadio,
      RadioButton fifthRadio, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.fourthRadio = fourthRadio;
    this.fifthRadio = fifthRadio;
    this.radioGroup = radioGroup;
  }

  @Deprecated
  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root comes back detached.
    return ViewDataBinding.<FragmentNavigationBinding>inflateInternal(inflater, R.layout.fragment_navigation, null, false, component);
  }

  @Deprecated
  public static FragmentNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base helper's ViewDataBinding result to this type.
    return (FragmentNavigationBinding)bind(component, view, R.layout.fragment_navigation);
  }

  /**
   * For a view already inflated from fragment_navigation; supplies the default component.
   */
  public static FragmentNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies LayoutParams; with true, the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // The only inflate path that accepts a parent; the parent-taking overload above ends here.
    return ViewDataBinding.<FragmentNavigationBinding>inflateInternal(inflater, R.layout.fragment_navigation, root, attachToRoot, component);
  }
}
