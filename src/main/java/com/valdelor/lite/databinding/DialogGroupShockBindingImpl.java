/*
 * Builds the dialog_group_shock binding by letting mapBindings collect six views into an array and
 * handing them out to the parent's fields: the root ConstraintLayout and the five views with ids.
 * No variables or observed fields exist, so the lifecycle reduces to a dirty flag. The constructor
 * calls invalidateAll, which sets the flag and requests a rebind, executeBindings later resets it,
 * and hasPendingBindings reads it.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.valdelor.lite.R;

public class DialogGroupShockBindingImpl extends DialogGroupShockBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers decide where each view lands in the array the constructor reads, for example
    // cancelTv at slot 4.
    sViewsWithIds.put(R.id.titleTv, 1);
    sViewsWithIds.put(R.id.contentEt, 2);
    sViewsWithIds.put(R.id.promptTv, 3);
    sViewsWithIds.put(R.id.cancelTv, 4);
    sViewsWithIds.put(R.id.determineTv, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogGroupShockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 6 covers root slot 0 plus id slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogGroupShockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered into the parent's alphabetical order: 4 cancelTv, 2 contentEt, 5
    // determineTv, 3 promptTv and 1 titleTv, and only slot 2 is cast to EditText.
    super(bindingComponent, root, 0, (TextView)bindings[4], (EditText)bindings[2], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the flag is set only after every field and the root tag are in place.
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
      // Any nonzero value counts as pending, so both 1 and the initial all-ones value report work
      // to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for every id without storing anything, because the layout holds no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no field change can mark the
    // binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
