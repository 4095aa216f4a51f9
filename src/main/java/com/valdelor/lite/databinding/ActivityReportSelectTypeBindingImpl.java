/*
 * Fills the report type selection binding's fields from the inflated view tree and tracks dirty
 * flags for ViewDataBinding. Unlike a layout whose root holds everything directly, here slot 0 is
 * the root ScrollView, which is also the public field scrollView, and slot 1 is an inner
 * LinearLayout that has no id. The constructor casts the slots, clears both tags, records the
 * binding on the root and invalidates. With no variables, a rebind only resets the flag.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityReportSelectTypeBindingImpl extends ActivityReportSelectTypeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids start at slot 2 because slots 0 and 1 go to the ScrollView and the inner LinearLayout,
    // neither of which is listed here; together that makes 16 slots. For example, R.id.ll_ad maps
    // to 4, and bindings[4] becomes llAd.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textview1, 2);
    sViewsWithIds.put(R.id.textview2, 3);
    sViewsWithIds.put(R.id.ll_ad, 4);
    sViewsWithIds.put(R.id.textview3, 5);
    sViewsWithIds.put(R.id.ll_account_error, 6);
    sViewsWithIds.put(R.id.textview4, 7);
    sViewsWithIds.put(R.id.ll_send_illegal_msg, 8);
    sViewsWithIds.put(R.id.textview5, 9);
    sViewsWithIds.put(R.id.ll_gambling, 10);
    sViewsWithIds.put(R.id.textview6, 11);
    sViewsWithIds.put(R.id.ll_send_fuck_msg, 12);
    sViewsWithIds.put(R.id.textview7, 13);
    sViewsWithIds.put(R.id.ll_other, 14);
    sViewsWithIds.put(R.id.textview8, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityReportSelectTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityReportSelectTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order rather than slot order, so
    // bindings[6] (ll_account_error) comes first and bindings[0] is passed as scrollView.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        );
    // Slot 1 is the LinearLayout without an id, so it is kept only here and not exposed as a
    // public field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[1];
    this.mboundView0.setTag(null);
    // The root ScrollView's tag is cleared as well, because it is a bound view in its own right.
    this.scrollView.setTag(null);


    setRootTag(root);
    // Sets the flag and asks for a rebind, so the binding is pending right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Reduces the flags to one bit under the lock on this.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag value, including the all-bits starting value, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id, with nothing stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable fields are watched.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the flags under the same lock, and nothing else happens in the pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
