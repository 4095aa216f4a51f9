/*
 * Pairs a String array b with a list of GroupMemberBean; both are stored and returned as the same
 * references, with no null handling.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GroupMemberSelectorbean {
    private String[] b;
    private List<GroupMemberBean> list;

    public String[] getB() {
        return b;
    }

    public List<GroupMemberBean> getList() {
        return list;
    }

    public void setB(String[] b) {
        this.b = b;
    }

    public void setList(List<GroupMemberBean> list) {
        this.list = list;
    }
}
