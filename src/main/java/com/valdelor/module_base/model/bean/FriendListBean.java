/*
 * Holds a friend list response: returnValue carries FriendBean rows and del carries plain strings.
 * Getters and setters store and return both lists unchecked, so either may be null.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import com.valdelor.module_base.model.bean.database_table.FriendBean;

import java.util.List;

@Keep
public class FriendListBean {
    public List<String> del;               //删除列表
    public List<FriendBean> returnValue;

    public List<String> getDel() {
        return del;
    }

    public List<FriendBean> getReturnValue() {
        return returnValue;
    }

    public void setDel(List<String> del) {
        this.del = del;
    }

    public void setReturnValue(List<FriendBean> returnValue) {
        this.returnValue = returnValue;
    }
}
