/*
 * Builds the dialog_group_member binding in three steps: mapBindings collects the layout's views
 * into an array, the three TextViews go to the parent constructor, and the root LinearLayout is
 * kept in a private field. The layout has no variables or observable fields, so the rebind cycle
 * only moves mDirtyFlags between set and zero. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdelor.lite.R;

public class DialogGroupMemberBindingImpl extends DialogGroupMemberBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id picks its slot in the bindings array and slot 0 holds the root, so the size given to
    // mapBindings is the highest slot plus one, here 3 + 1 = 4.
    sViewsWithIds.put(R.id.clear_chat, 1);
    sViewsWithIds.put(R.id.remove, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, and the constructor then narrows it to 1 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DialogGroupMemberBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogGroupMemberBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots match the id map: clear_chat is 1, remove is 2 and tv_cancel is 3, and the local field
    // count of 0 fits onFieldChange never reporting a change.
    super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain tag, then setRootTag records this binding on the same view so it can
    // be found from the view.
    this.mboundView0.setTag(null);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set, and the value is not kept anywhere.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With no expressions to evaluate, running the bindings only clears the flag, under the same
    // lock that invalidateAll uses.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
