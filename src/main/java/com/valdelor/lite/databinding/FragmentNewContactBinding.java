/*
 * Gives typed access to the six id-bearing views of fragment_new_contact, among them a RadioGroup
 * holding two RadioButtons and a ViewPager. The inflate and bind factories pass the layout id to
 * ViewDataBinding, and the concrete subclass fills the final fields once in its constructor. No
 * variables are declared, and nothing here links the RadioGroup to the ViewPager.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valdelor.lite.R;

public abstract class FragmentNewContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addFriend;

  @NonNull
  public final RadioButton friendTab;

  @NonNull
  public final RadioButton secondTab;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Final and non-null like the other fields; no adapter is set on it in this class.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order must match the concrete constructor's slot casts. friendTab and secondTab share
   * a type, so the compiler would not catch a swap.
   */
  protected FragmentNewContactBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addFriend, RadioButton friendTab, RadioButton secondTab, RadioGroup tabGroup, LinearLayout titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.friendTab = friendTab;
    this.secondTab = secondTab;
    this.tabGroup = tabGroup;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  /**
   * Forwards to the overload that takes a component, using the default one.
   */
  @NonNull
  public static FragmentNewContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_new_contact; root and attachToRoot behave as they do for LayoutInflater.
    return ViewDataBinding.<FragmentNewContactBinding>inflateInternal(inflater, R.layout.fragment_new_contact, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: root is null and nothing is attached.
   */
  @NonNull
  public static FragmentNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewContactBinding>inflateInternal(inflater, R.layout.fragment_new_contact, null, false, component);
  }

  /**
   * For a view already inflated from fragment_new_contact, with the default component.
   */
  public static FragmentNewContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewContactBinding)bind(component, view, R.layout.fragment_new_contact);
  }
}
