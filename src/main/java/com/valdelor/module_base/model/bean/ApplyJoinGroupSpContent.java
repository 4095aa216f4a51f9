/*
 * Holds a public read flag and a count, which default to false and 0.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep public class ApplyJoinGroupSpContent {
    /**
     * 是否已读
     */
    public boolean isReaded;
    public int num;
}
