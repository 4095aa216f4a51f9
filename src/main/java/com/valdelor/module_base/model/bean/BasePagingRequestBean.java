/*
 * Holds one server page: records gives that page's items and pages the page count. Neither has a
 * setter, so only deserialization fills them, and a missing key leaves null or 0.
 */
package com.valdelor.module_base.model.bean;

import java.util.List;

/**
 * One page of a paged list as the server answers it: the page's records and how many pages
 * there are.
 */
public class BasePagingRequestBean<T> {
    private int pages;
    private List<T> records;

    public int getPages() {
        return pages;
    }

    public List<T> getRecords() {
        return records;
    }
}
