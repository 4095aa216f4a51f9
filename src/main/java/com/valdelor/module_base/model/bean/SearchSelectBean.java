/*
 * Abstract class with no members; @Keep stops code shrinking from removing it.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public abstract class SearchSelectBean {
}
