/*
 * Holds only the data binding id _all (0), which stands for all bindable properties.
 */
package com.valdelor.module_base;

public class BR {
  public static final int _all = 0;
}
