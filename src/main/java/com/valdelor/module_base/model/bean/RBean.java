/*
 * Wraps a single public String field r; getR turns null into "", but direct field access does not.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class RBean {

    public String r;

    public String getR() {
        return r == null ? "" : r;
    }

    public void setR(String r) {
        this.r = r;
    }
}
