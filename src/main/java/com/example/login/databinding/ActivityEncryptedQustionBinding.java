/*
 * Typed view holder for activity_encrypted_qustion. It holds a RecyclerView, a SmartRefreshLayout
 * pull-to-refresh container, a linear layout with a text view, and two ViewStubProxy fields for
 * stubs that inflate on demand. The static factories load R.layout.activity_encrypted_qustion or
 * wrap an existing tree of it. ViewDataBinding then picks the concrete subclass, which supplies
 * every field through the constructor.
 */
package com.example.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.example.login.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityEncryptedQustionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout comes from the SmartRefresh library and handles pull-down refresh for the
   * content it holds.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  /**
   * Stub wrapper: the view it stands for does not exist until the stub inflates, and getBinding
   * returns null until then.
   */
  @NonNull
  public final ViewStubProxy viewStubOne;

  /**
   * Independent of viewStubOne, so inflating one stub leaves the other untouched.
   */
  @NonNull
  public final ViewStubProxy viewStubTwo;

  /**
   * _localFieldCount goes to the superclass, which sizes its table of observed objects from it.
   */
  public ActivityEncryptedQustionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      LinearLayout linearLayout, TextView textView, ViewStubProxy viewStubOne,
      ViewStubProxy viewStubTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.viewStubOne = viewStubOne;
    this.viewStubTwo = viewStubTwo;
  }

  @NonNull
  public static ActivityEncryptedQustionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEncryptedQustionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root; the
    // returned binding wraps the layout's own root.
    return ViewDataBinding.<ActivityEncryptedQustionBinding>inflateInternal(inflater, R.layout.activity_encrypted_qustion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEncryptedQustionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEncryptedQustionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<ActivityEncryptedQustionBinding>inflateInternal(inflater, R.layout.activity_encrypted_qustion, null, false, component);
  }

  public static ActivityEncryptedQustionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEncryptedQustionBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an activity_encrypted_qustion tree, since the layout id chooses
    // the binding class that the cast assumes.
    return (ActivityEncryptedQustionBinding)bind(component, view, R.layout.activity_encrypted_qustion);
  }
}
