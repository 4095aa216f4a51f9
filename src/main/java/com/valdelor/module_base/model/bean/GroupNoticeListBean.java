/*
 * Adds a list of Announcement rows to BaseListBean. When rows is null, getRows returns a fresh
 * empty list each call without storing it, so items added to that list are lost.
 */
package com.valdelor.module_base.model.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupNoticeListBean extends BaseListBean {
    private List<Announcement> rows;

    public List<Announcement> getRows() {
        return rows == null ? new ArrayList<>() : rows;
    }

    public void setRows(List<Announcement> rows) {
        this.rows = rows;
    }

}
