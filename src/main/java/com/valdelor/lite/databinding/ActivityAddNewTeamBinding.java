/*
 * Exposes the three named views of R.layout.activity_add_new_team (a Button, an EditText and a
 * TextView) through public final fields set once by the constructor. The inflate overloads create
 * the hierarchy through inflateInternal, and the bind overloads wrap an existing one. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityAddNewTeamBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView newTeamText;

  /**
   * ActivityAddNewTeamBindingImpl passes bindings[2], [3] and [1] here, matching R.id.btn_submit,
   * R.id.et_edit and R.id.tv_new_team.
   */
  public ActivityAddNewTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText editText, TextView newTeamText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.editText = editText;
    this.newTeamText = newTeamText;
  }

  @Deprecated
  @NonNull
  public static ActivityAddNewTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached for the caller to
    // place.
    return ViewDataBinding.<ActivityAddNewTeamBinding>inflateInternal(inflater, R.layout.activity_add_new_team, null, false, component);
  }

  @Deprecated
  public static ActivityAddNewTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from activity_add_new_team instead of inflating again; the
    // result is cast to this type.
    return (ActivityAddNewTeamBinding)bind(component, view, R.layout.activity_add_new_team);
  }

  @NonNull
  public static ActivityAddNewTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddNewTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddNewTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAddNewTeamBinding>inflateInternal(inflater, R.layout.activity_add_new_team, root, attachToRoot, component);
  }

  public static ActivityAddNewTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
