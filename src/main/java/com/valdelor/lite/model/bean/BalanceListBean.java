/*
 * Adds a list of BalanceBean rows to BaseListBean; when rows is null, getRows returns a new empty
 * list that is not stored, so adding to it changes nothing in the bean.
 */
package com.valdelor.lite.model.bean;

import com.valdelor.module_base.model.bean.BaseListBean;

import java.util.ArrayList;
import java.util.List;

public class BalanceListBean extends BaseListBean {

    private List<BalanceBean> rows;

    public List<BalanceBean> getRows() {
        return rows == null ? new ArrayList<BalanceBean>() : rows;
    }

    public void setRows(List<BalanceBean> rows) {
        this.rows = rows;
    }
}
