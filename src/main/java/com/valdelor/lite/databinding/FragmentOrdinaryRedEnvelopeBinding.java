/*
 * Gives typed access to the eighteen id-bearing views of fragment_ordinary_red_envelope: amount,
 * count and remark inputs, the member RecyclerView, selection and mode texts and the submit
 * Button. The static factories pass the layout id to ViewDataBinding, which creates the concrete
 * subclass, and its constructor assigns every final field once. No variables are declared, so
 * text, list contents and clicks are not handled in this class.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;

public abstract class FragmentOrdinaryRedEnvelopeBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null, set once in the constructor and never reassigned.
   */
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText countInput;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView groupCountText;

  /**
   * Only the RecyclerView itself is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView recipientsLabel;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final LinearLayout selectMembersLayout;

  @NonNull
  public final TextView selectedCountText;

  @NonNull
  public final TextView singleAmountLabel;

  /**
   * The one Button in the layout; no click handling is attached in this class.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView switchMode;

  @NonNull
  public final TextView symbolLabel;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView unitLabel;

  /**
   * The order here must match the concrete constructor's slots 1 to 18. Many arguments are
   * TextViews, so swapping, say, countLabel and groupCountText would compile but bind the wrong
   * view.
   */
  protected FragmentOrdinaryRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText amountInput, EditText countInput, TextView countLabel, LinearLayout countLayout, TextView groupCountText, RecyclerView memberList, TextView modeText, TextView recipientsLabel, EditText remarkInput, LinearLayout selectMembersLayout, TextView selectedCountText, TextView singleAmountLabel, Button submitButton, TextView switchMode, TextView symbolLabel, TextView tipText, TextView totalAmountText, TextView unitLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.countInput = countInput;
    this.countLabel = countLabel;
    this.countLayout = countLayout;
    this.groupCountText = groupCountText;
    this.memberList = memberList;
    this.modeText = modeText;
    this.recipientsLabel = recipientsLabel;
    this.remarkInput = remarkInput;
    this.selectMembersLayout = selectMembersLayout;
    this.selectedCountText = selectedCountText;
    this.singleAmountLabel = singleAmountLabel;
    this.submitButton = submitButton;
    this.switchMode = switchMode;
    this.symbolLabel = symbolLabel;
    this.tipText = tipText;
    this.totalAmountText = totalAmountText;
    this.unitLabel = unitLabel;
  }

  /**
   * Forwards to the component overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentOrdinaryRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdinaryRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_ordinary_red_envelope through ViewDataBinding; attachToRoot
    // decides whether the tree is added to root.
    return ViewDataBinding.<FragmentOrdinaryRedEnvelopeBinding>inflateInternal(inflater, R.layout.fragment_ordinary_red_envelope, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so layout params are resolved only once the view is added
   * somewhere.
   */
  @NonNull
  public static FragmentOrdinaryRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdinaryRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same path as the four-argument overload, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentOrdinaryRedEnvelopeBinding>inflateInternal(inflater, R.layout.fragment_ordinary_red_envelope, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static FragmentOrdinaryRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrdinaryRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated as the root of fragment_ordinary_red_envelope.
    return (FragmentOrdinaryRedEnvelopeBinding)bind(component, view, R.layout.fragment_ordinary_red_envelope);
  }
}
