/*
 * Declares no members and serves as a named type only.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

@Keep
public class SupportBank {
}
