/*
 * Concrete binding for the set-pay-password layout. A static map gives each view id a slot, the
 * public constructor collects the views into a slot array with mapBindings, and the private
 * constructor casts each slot into the parent's view fields. The layout declares no variables and
 * no observed fields, so the rebind cycle only moves mDirtyFlags between set and zero.
 * invalidateAll marks it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivitySetPayPasswordBindingImpl extends ActivitySetPayPasswordBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // These slot numbers are the indexes the private constructor reads, and slot 0 is kept for the
    // root. For example, R.id.password maps to slot 5, which becomes bindings[5] and then
    // passwordInput.
    viewIdMap.put(R.id.back, 1);
    viewIdMap.put(R.id.first, 2);
    viewIdMap.put(R.id.textView14, 3);
    viewIdMap.put(R.id.textView19, 4);
    viewIdMap.put(R.id.password, 5);
    viewIdMap.put(R.id.alarm, 6);
    viewIdMap.put(R.id.two, 7);
    viewIdMap.put(R.id.textView15, 8);
    viewIdMap.put(R.id.textView20, 9);
    viewIdMap.put(R.id.password2, 10);
    viewIdMap.put(R.id.sure, 11);
  }
  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings
   * runs.
   */
  private long mDirtyFlags = -1;

  public ActivitySetPayPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 12 slots: the root in slot 0 plus the eleven views from viewIdMap in slots 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
  }

  private ActivitySetPayPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.al.open.SplitEditTextView) bindings[5]
        , (com.al.open.SplitEditTextView) bindings[10]
        , (android.widget.Button) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        );
    this.rootLayout.setTag(null);
    // Tags the root with this binding so it can be looked up again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * This layout declares no variables, so the value is ignored and every id is reported as set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
