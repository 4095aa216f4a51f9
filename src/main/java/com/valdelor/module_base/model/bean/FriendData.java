/*
 * Pairs a String array b with a list of FriendBean entries. Both getters return exactly what was
 * set, including null, without copying.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import com.valdelor.module_base.model.bean.database_table.FriendBean;

import java.util.List;

@Keep
public class FriendData {
    private String[] b;

    private List<FriendBean> list;

    public String[] getB() {
        return b;
    }

    public List<FriendBean> getList() {
        return list;
    }

    public void setB(String[] b) {
        this.b = b;
    }

    public void setList(List<FriendBean> list) {
        this.list = list;
    }
}
