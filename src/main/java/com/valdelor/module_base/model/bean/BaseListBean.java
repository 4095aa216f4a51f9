/*
 * Abstract base for paged list results, holding the current page, the page count and the total as
 * text. Both getters and setters turn null into "", so a value set through a setter is never null.
 * Callers must parse these strings before doing arithmetic with them.
 */
package com.valdelor.module_base.model.bean;

public abstract class BaseListBean {
    private String current;
    private String pages;
    private String total;

    public String getCurrent() {
        return current == null ? "" : current;
    }

    public String getPages() {
        return pages == null ? "" : pages;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public void setCurrent(String current) {
        // Passing null stores "" rather than null.
        this.current = current == null ? "" : current;
    }

    public void setPages(String pages) {
        this.pages = pages == null ? "" : pages;
    }

    public void setTotal(String total) {
        this.total = total == null ? "" : total;
    }
}
