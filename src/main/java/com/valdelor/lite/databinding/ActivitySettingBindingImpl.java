/*
 * Concrete binding for the settings layout. A static map gives each of the 29 view ids a slot, the
 * public constructor fills a 30-slot array with mapBindings, and the private constructor casts the
 * slots into the parent's view fields and keeps the root LinearLayout itself. The one variable,
 * description, arrives through setVariable or setDescription and is stored in the parent's field.
 * executeBindings writes to no view, so the dirty flag (set by invalidateAll, cleared by
 * executeBindings) is the only state the rebind cycle touches.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // For example, R.id.sb_x5 maps to slot 13, which becomes bindings[13] and then x5Switch.
    // R.id.btn_sign_out maps to slot 29 and becomes signOutButton.
    viewIdMap.put(R.id.ll_safe, 1);
    viewIdMap.put(R.id.textview2, 2);
    viewIdMap.put(R.id.right, 3);
    viewIdMap.put(R.id.red, 4);
    viewIdMap.put(R.id.textview3, 5);
    viewIdMap.put(R.id.sb_msg_notification, 6);
    viewIdMap.put(R.id.textview4, 7);
    viewIdMap.put(R.id.sb_sound, 8);
    viewIdMap.put(R.id.textview5, 9);
    viewIdMap.put(R.id.sb_shock, 10);
    viewIdMap.put(R.id.ll_change_webview, 11);
    viewIdMap.put(R.id.tv_open_x5, 12);
    viewIdMap.put(R.id.sb_x5, 13);
    viewIdMap.put(R.id.ll_about, 14);
    viewIdMap.put(R.id.textview6, 15);
    viewIdMap.put(R.id.ll_ultimate_experience, 16);
    viewIdMap.put(R.id.textview7, 17);
    viewIdMap.put(R.id.v_line, 18);
    viewIdMap.put(R.id.ll_update, 19);
    viewIdMap.put(R.id.textview8, 20);
    viewIdMap.put(R.id.tv_version, 21);
    viewIdMap.put(R.id.v_line_1, 22);
    viewIdMap.put(R.id.ll_clear_cache, 23);
    viewIdMap.put(R.id.textview9, 24);
    viewIdMap.put(R.id.tv_cache_size, 25);
    viewIdMap.put(R.id.ll_bug, 26);
    viewIdMap.put(R.id.textview10, 27);
    viewIdMap.put(R.id.bug_view, 28);
    viewIdMap.put(R.id.btn_sign_out, 29);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  /**
   * Starts with all bits set, so hasPendingBindings returns true until executeBindings runs.
   */
  private long mDirtyFlags = -1;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 30 slots: the root in slot 0 and slots 1 to 29 from viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, viewIdMap));
  }

  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[29]
        , (android.view.View) bindings[28]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (com.valdelor.lite.custom_view.SwitchButton) bindings[6]
        , (com.valdelor.lite.custom_view.SwitchButton) bindings[10]
        , (com.valdelor.lite.custom_view.SwitchButton) bindings[8]
        , (com.valdelor.lite.custom_view.SwitchButton) bindings[13]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[21]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[22]
        );
    // The root view from slot 0; the parent class has no field for it, so it is held here.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is 0x2 here rather than 0x1, but executeBindings clears every bit regardless,
        // so only whether the flag is nonzero matters.
        mDirtyFlags = 0x2L;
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
    // 1 is the variable id of the description
    if (1 == variableId) {
      // The cast throws ClassCastException for a non-null value that is not a String; null passes
      // through and clears description.
      setDescription((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDescription(@Nullable String description) {
    // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
    // reads nothing, so no view changes as a result.
    this.description = description;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so there is never a change to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
