/*
 * Holds one page of rows and its position in the whole list. There are no setters, so only
 * deserialization fills these fields; a key the response omits leaves 0 or null. @Keep stops
 * shrinking from renaming the fields, so their names keep matching the JSON keys.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of a paged list the API returns: its rows, the page number and the totals.
 */
@Keep
public class BaseRowsBean<T> {
    private int current;
    private int pages;
    private int total;
    private List<T> rows;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getRows() {
        return rows;
    }
}
