/*
 * Holds one page of history messages: the current page, total pages, total count and this page's
 * rows, which reuse OfflineMsgData.RowsBean. getRows may return null, and the ints are 0 until
 * set.
 */
package com.valdelor.module_base.model.bean;

import java.util.List;

public class HistoryMsgData {
    private int current ;
    private int pages ;
    private List<OfflineMsgData.RowsBean> rows ;
    private int total ;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<OfflineMsgData.RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRows(List<OfflineMsgData.RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
