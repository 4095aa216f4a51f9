/*
 * Concrete binding for R.layout.activity_about_us. A static table maps six view ids to array
 * slots. The public constructor has mapBindings collect the views into a seven-slot array, and the
 * private one hands those slots to the parent's fields. Rebinding is tracked by a single dirty
 * bit. With no variables and no observed fields, running the bindings only clears that bit.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Each value is a slot in the array mapBindings returns. Slot 0 is taken by the root, so ids
   * start at 1.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.logo, 1);
    viewIdMap.put(R.id.tv_version, 2);
    viewIdMap.put(R.id.ll_go_score, 3);
    viewIdMap.put(R.id.tv_divide_equally, 4);
    viewIdMap.put(R.id.ll_private_protocol, 5);
    viewIdMap.put(R.id.tv_privacy, 6);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 covers the six mapped ids plus root slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }
  private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's field order, not slot order. For example, R.id.logo sits in
    // slot 1, so bindings[1] is cast to RoundedImageView and passed as logo. The leading 0 is the
    // local field count, consistent with onFieldChange tracking nothing.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root with this binding, then marks it dirty so a rebind is scheduled.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the same lock that hasPendingBindings and executeBindings
        // take. requestRebind is called only after the lock is released.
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
        dirtyFlags = 0;
    }
  }
  // dirty flag
  private long dirtyFlags = -1L;
}
