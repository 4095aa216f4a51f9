/*
 * Concrete binding for the remark-and-description layout. View ids map to slots, mapBindings fills
 * a seven-slot array, and the private constructor casts the slots into the parent's fields while
 * keeping the root LinearLayout for itself. With no variables or observed fields, the dirty flag
 * is the only state the rebind cycle changes.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivitySetRemarkDescBindingImpl extends ActivitySetRemarkDescBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // For example, R.id.describe maps to slot 6 and becomes describeInput, and R.id.remark maps to
    // slot 4 and becomes remarkInput. Slot 0 is left for the root.
    viewIdMap.put(R.id.textview1, 1);
    viewIdMap.put(R.id.sure, 2);
    viewIdMap.put(R.id.textview2, 3);
    viewIdMap.put(R.id.remark, 4);
    viewIdMap.put(R.id.textview3, 5);
    viewIdMap.put(R.id.describe, 6);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  private long mDirtyFlags = -1;

  public ActivitySetRemarkDescBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  private ActivitySetRemarkDescBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[4]
        , (android.widget.Button) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right after construction so that a first executeBindings runs, which
    // here only clears the flag.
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
