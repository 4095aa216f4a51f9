/*
 * Flattens discovery entries into rows for a multi-type list. getItemType returns displayType,
 * which defaults to 1 (TYPE_TOP) and is meant to be one of the four TYPE_ constants. The
 * constructors let header or placeholder rows set displayType, and optionally a name, without any
 * other data. Getters return fields as stored, nulls included.
 */
package com.valdelor.lite.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FindListBean implements MultiItemEntity {

    /**
     * These are the displayType values, 1 to 4, and getItemType hands them straight to the
     * adapter.
     */
    public static final int TYPE_TOP = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_DOWN = 3;
    public static final int TYPE_MY = 4;

    private String icoImg;
    private String id;
    private String parentId;
    private int sort;
    private int status;
    private int type;//用于h5页面二级分组的id
    private String updateName;
    private long updateTime;
    private String url;

    private String name;//名称


    /**
     * Returns the same value as getItemType; both read displayType, which is declared just below.
     */
    public int getDisplayType() {
        return displayType;
    }

    private int displayType = 1;//展示的类型

    /**
     * Leaves displayType at its default of 1, so the row renders as TYPE_TOP unless setDisplayType
     * is called.
     */
    public FindListBean() {
    }

    /**
     * For example, new FindListBean(TYPE_TITLE, name) gives a row with item type 2 and only a
     * name; every other field stays null or 0.
     */
    public FindListBean(int displayType, String name) {
        this.displayType = displayType;
        this.name = name;
    }

    public FindListBean(int displayType) {
        this.displayType = displayType;
    }

    public String getIcoImg() {
        return icoImg;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return displayType;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUpdateName() {
        return updateName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setIcoImg(String icoImg) {
        this.icoImg = icoImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
