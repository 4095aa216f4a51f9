/*
 * Data binding variable ids: data is the model, _all any change.
 */
package com.welmebex.wepay;

public class BR {
  public static final int _all = 0;

  public static final int data = 11;
}
