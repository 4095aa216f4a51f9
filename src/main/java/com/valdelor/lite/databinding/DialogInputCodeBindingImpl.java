/*
 * Creates the dialog_input_code binding. mapBindings gathers ten views into an array, the root at
 * slot 0 and nine id views at slots 1 to 9, and the constructor hands them to the parent in its
 * parameter order. The root is exposed as the parent's public rootLayout field, so no private root
 * field is kept here. With no variables, rebinding only sets and clears mDirtyFlags: invalidateAll
 * sets it and requests a rebind, executeBindings zeroes it, and hasPendingBindings checks it.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.al.open.SplitEditTextView;
import com.valdelor.lite.R;

public class DialogInputCodeBindingImpl extends DialogInputCodeBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each entry fixes the array slot a view is read from, for example password at 7, read back as
    // bindings[7].
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.titl2, 3);
    sViewsWithIds.put(R.id.textView31, 4);
    sViewsWithIds.put(R.id.money, 5);
    sViewsWithIds.put(R.id.view7, 6);
    sViewsWithIds.put(R.id.password, 7);
    sViewsWithIds.put(R.id.alarm, 8);
    sViewsWithIds.put(R.id.time, 9);
  }

  private long mDirtyFlags = -1L;

  public DialogInputCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots are root slot 0 plus slots 1 to 9 from the map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogInputCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent order is alarm, rootLayout, close, money, password, textView31, time, titl2,
    // title, view7, so slots are read as 8, 0, 1, 5, 7, 4, 9, 3, 2, 6, and view7 is cast only to
    // View, so any view type fits there.
    super(bindingComponent, root, 0, (TextView)bindings[8], (ConstraintLayout)bindings[0], (LinearLayout)bindings[1], (TextView)bindings[5], (SplitEditTextView)bindings[7], (TextView)bindings[4], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[2], (View)bindings[6]);
    // rootLayout is slot 0, the root itself, so its plain tag is cleared before setRootTag records
    // this binding on the same view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, so the first rebind request sees every field assigned.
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
        // Both the initial -1 and the 1 set by invalidateAll count as pending.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is accepted and nothing is stored, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the parent is 0, so there is never a field change to react
    // to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No views are updated here, and only the pending flag is reset.
      mDirtyFlags = 0;
    }
  }
}
