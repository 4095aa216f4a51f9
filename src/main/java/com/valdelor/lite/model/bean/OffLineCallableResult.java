/*
 * Pairs a success flag with a map of string keys to integer counts; both are public, and the
 * constructor only assigns them.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class OffLineCallableResult {

    //操作状态，true：成功、false：失败
    public boolean result;

    public Map<String,Integer> offLineNum;

    public OffLineCallableResult(boolean result, Map<String,Integer> offLineNum) {
        this.result = result;
        // The map reference is stored directly, so later changes to the caller's map show up here.
        this.offLineNum = offLineNum;
    }
}
