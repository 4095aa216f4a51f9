/*
 * Resolves the recharge layout's views into the fields of the abstract binding and keeps the
 * dirty-flag state that ViewDataBinding drives. A static table maps each view id to a slot in the
 * array that mapBindings fills. The private constructor casts those slots into the superclass
 * constructor, tags the root and calls invalidateAll. The layout declares no variables or
 * expressions, so a rebind only clears the flag.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots run from 1 to 13 and slot 0 is left for the root ConstraintLayout, which is why 14 is
    // passed to mapBindings. For example, R.id.money maps to 9, so bindings[9] is cast to EditText
    // and becomes the field money.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.pay_way, 2);
    sViewsWithIds.put(R.id.wx_ll, 3);
    sViewsWithIds.put(R.id.textview1, 4);
    sViewsWithIds.put(R.id.alipay_ll, 5);
    sViewsWithIds.put(R.id.textview2, 6);
    sViewsWithIds.put(R.id.textView38, 7);
    sViewsWithIds.put(R.id.textView40, 8);
    sViewsWithIds.put(R.id.money, 9);
    sViewsWithIds.put(R.id.divider9, 10);
    sViewsWithIds.put(R.id.balance, 11);
    sViewsWithIds.put(R.id.limit, 12);
    sViewsWithIds.put(R.id.sure, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields watched, which is why onFieldChange has nothing to
    // react to.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.EditText) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.Button) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);


    // Records this binding on the root view so that a later bind or DataBindingUtil.getBinding on
    // that view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets one bit so hasPendingBindings reports true until executeBindings runs.
        // requestRebind then schedules that pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id without storing anything, as the layout declares no variables.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flags. No view values are written in this pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
