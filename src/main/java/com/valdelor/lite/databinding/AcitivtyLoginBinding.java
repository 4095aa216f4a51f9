/*
 * Base binding for the card login layout. It only stores the five views handed in by
 * AcitivtyLoginBindingImpl, which finds them by id, and passes the root and the observed-field
 * count on to ViewDataBinding.
 */
package com.valdelor.lite.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the card login layout (acitivty_login): the card read, where it comes from (scan, album)
 * and the login button.
 */
public abstract class AcitivtyLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView scanButton;

  @NonNull
  public final TextView albumButton;

  @NonNull
  public final Button loginButton;

  public AcitivtyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardFrame, TextView cardText, TextView scanButton, TextView albumButton,
      Button loginButton) {
    // The views are final and set only here; the subclass passes 0 as the field count because the
    // layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFrame = cardFrame;
    this.cardText = cardText;
    this.scanButton = scanButton;
    this.albumButton = albumButton;
    this.loginButton = loginButton;
  }
}
