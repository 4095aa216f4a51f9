/*
 * Stand-in for EasyFloat (com.lzf.easyfloat, not served by Maven Central): only the members the
 * app calls.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

/** Given the float's view once its layout is inflated. */
public interface OnInvokeView {
    void invoke(View view);
}
