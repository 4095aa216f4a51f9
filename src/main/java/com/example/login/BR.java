/*
 * Integer ids of bindable variables; _all, zero, stands for every variable at once.
 */
package com.example.login;

public class BR {
  public static final int _all = 0;

  public static final int mSetInformationView = 18;
}
