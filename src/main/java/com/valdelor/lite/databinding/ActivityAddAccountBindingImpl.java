/*
 * Concrete binding for R.layout.activity_add_account. Eight view ids map to slots 1 through 8, and
 * mapBindings fills a nine-slot array. The private constructor forwards the slots to the parent in
 * field order and keeps slot 0 as the ConstraintLayout root. One dirty bit tracks pending rebinds,
 * and executing bindings only clears it, since no variables or observed fields exist.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityAddAccountBindingImpl extends ActivityAddAccountBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * The table assigns slots in a fixed order (view1 is 1, save is 8). The constructor indexes the
   * array by these numbers, so renumbering an entry means changing the matching cast.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.view1, 1);
    viewIdMap.put(R.id.selector_channel, 2);
    viewIdMap.put(R.id.textView28, 3);
    viewIdMap.put(R.id.logo, 4);
    viewIdMap.put(R.id.name, 5);
    viewIdMap.put(R.id.view2, 6);
    viewIdMap.put(R.id.addRv, 7);
    viewIdMap.put(R.id.save, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityAddAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 is the eight mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
  }
  private ActivityAddAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, R.id.save is slot 8, so bindings[8] is cast to Button and passed as save.
    // R.id.addRv is slot 7 and becomes addRv as a RecyclerView.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Holding the lock keeps this write in step with hasPendingBindings and executeBindings.
        // The rebind request is made after the lock is released.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as accepted, and nothing is stored.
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
        // Resets the only flag. No view property is written, so calling this again has no further
        // effect.
        dirtyFlags = 0;
    }
  }
  // dirty flag
  private long dirtyFlags = -1L;
}
