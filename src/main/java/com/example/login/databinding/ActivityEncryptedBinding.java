/*
 * Typed view holder for activity_encrypted. It holds three EditText fields paired with
 * EncryptedBtn views, two divider views, a next button, a prompt text and a title row. The two
 * title areas are ViewStubProxy wrappers, so their content stays uninflated until a caller
 * inflates one, after which the proxy exposes its view and any binding. The static factories
 * inflate R.layout.activity_encrypted or wrap an existing tree of it, and the library's concrete
 * subclass fills every field through the constructor.
 */
package com.example.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.example.login.R;
import com.example.login.custom_view.EncryptedBtn;

public abstract class ActivityEncryptedBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtOne;

  @NonNull
  public final EditText edtThree;

  @NonNull
  public final EditText edtTwo;

  @NonNull
  public final Button encryptedNext;

  @NonNull
  public final EncryptedBtn encryptedOne;

  @NonNull
  public final EncryptedBtn encryptedThree;

  @NonNull
  public final EncryptedBtn encryptedTwo;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final LinearLayout title;

  /**
   * Wraps a ViewStub. Before inflation only the stub exists; once it inflates, the stub is
   * replaced in the hierarchy, and getBinding returns the new layout's binding if that layout has
   * one.
   */
  @NonNull
  public final ViewStubProxy titleLogin;

  /**
   * Works like titleLogin, and the two stubs are independent, so either, both or neither can be
   * inflated.
   */
  @NonNull
  public final ViewStubProxy titleSetting;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Arguments come in alphabetical order of field name (edtOne, edtThree, edtTwo and so on), not
   * in on-screen order. A caller must line them up by name, not by position in the layout.
   */
  public ActivityEncryptedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtOne, EditText edtThree, EditText edtTwo, Button encryptedNext,
      EncryptedBtn encryptedOne, EncryptedBtn encryptedThree, EncryptedBtn encryptedTwo,
      TextView prompt, LinearLayout title, ViewStubProxy titleLogin, ViewStubProxy titleSetting,
      View viewOne, View viewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOne = edtOne;
    this.edtThree = edtThree;
    this.edtTwo = edtTwo;
    this.encryptedNext = encryptedNext;
    this.encryptedOne = encryptedOne;
    this.encryptedThree = encryptedThree;
    this.encryptedTwo = encryptedTwo;
    this.prompt = prompt;
    this.title = title;
    this.titleLogin = titleLogin;
    this.titleSetting = titleSetting;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @NonNull
  public static ActivityEncryptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEncryptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<ActivityEncryptedBinding>inflateInternal(inflater, R.layout.activity_encrypted, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEncryptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEncryptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityEncryptedBinding>inflateInternal(inflater, R.layout.activity_encrypted, null, false, component);
  }

  public static ActivityEncryptedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEncryptedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_encrypted tree, since the layout id selects the
    // binding class the cast expects.
    return (ActivityEncryptedBinding)bind(component, view, R.layout.activity_encrypted);
  }
}
