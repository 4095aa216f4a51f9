/*
 * Gives typed access to the eighteen id-bearing views of the fragment_luck_red_envelope layout.
 * The static inflate and bind factories pass that layout id to ViewDataBinding, which builds the
 * concrete binding, and its constructor fills every final field once. No binding variables are
 * declared, so nothing here sets text, adapters or listeners on the views. Get instances only
 * through inflate or bind, so that the fields and the root's binding tag are set together.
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

public abstract class FragmentLuckRedEnvelopeBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the whole life of the binding, and the annotation promises callers a non-null view.
   */
  @NonNull
  public final LinearLayout allMembersLayout;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText countInput;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final LinearLayout designatedLayout;

  @NonNull
  public final TextView groupHint;

  @NonNull
  public final TextView modeToggle;

  @NonNull
  public final TextView receiveModeTitle;

  @NonNull
  public final EditText recipientsInput;

  @NonNull
  public final TextView recipientsSummary;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText symbolInput;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView totalAmountLabel;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final EditText wishInput;

  /**
   * Views arrive in the order the concrete subclass casts its binding slots. Swapping two
   * arguments of the same type, such as amountInput and countInput, would still compile but bind
   * the wrong view. _localFieldCount tells ViewDataBinding how many observable fields it must
   * track.
   */
  protected FragmentLuckRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout allMembersLayout, EditText amountInput, EditText countInput, TextView countLabel, LinearLayout designatedLayout, TextView groupHint, TextView modeToggle, TextView receiveModeTitle, EditText recipientsInput, TextView recipientsSummary, RecyclerView recyclerView, Button submitButton, EditText symbolInput, TextView tipText, TextView totalAmountLabel, TextView totalAmountText, TextView unitLabel, EditText wishInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allMembersLayout = allMembersLayout;
    this.amountInput = amountInput;
    this.countInput = countInput;
    this.countLabel = countLabel;
    this.designatedLayout = designatedLayout;
    this.groupHint = groupHint;
    this.modeToggle = modeToggle;
    this.receiveModeTitle = receiveModeTitle;
    this.recipientsInput = recipientsInput;
    this.recipientsSummary = recipientsSummary;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.symbolInput = symbolInput;
    this.tipText = tipText;
    this.totalAmountLabel = totalAmountLabel;
    this.totalAmountText = totalAmountText;
    this.unitLabel = unitLabel;
    this.wishInput = wishInput;
  }

  /**
   * The preferred entry point forwards to the four-argument overload with DataBindingUtil's
   * default component.
   */
  @NonNull
  public static FragmentLuckRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLuckRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_luck_red_envelope through ViewDataBinding. root supplies the
    // layout params, and attachToRoot decides whether the new tree is also added to root.
    return ViewDataBinding.<FragmentLuckRedEnvelopeBinding>inflateInternal(inflater, R.layout.fragment_luck_red_envelope, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params stay unresolved
   * until a caller adds the view to a container.
   */
  @NonNull
  public static FragmentLuckRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLuckRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLuckRedEnvelopeBinding>inflateInternal(inflater, R.layout.fragment_luck_red_envelope, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, again using the default component.
   */
  public static FragmentLuckRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLuckRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_luck_red_envelope, because bind looks
    // the binding up by that layout id.
    return (FragmentLuckRedEnvelopeBinding)bind(component, view, R.layout.fragment_luck_red_envelope);
  }
}
