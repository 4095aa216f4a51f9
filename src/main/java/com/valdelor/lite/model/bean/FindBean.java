/*
 * Wraps the discovery page response: a label and two lists of FindDiscoveryBean entries,
 * findDiscovery and recomm. Unlike most beans here, no getter guards against null, so a missing
 * list or label reaches the caller as null and must be checked before iterating. @Keep keeps the
 * class and its fields from being stripped or renamed when code is shrunk.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep   //发现界面的，接口数据封装
public class FindBean {

    private List<FindDiscoveryBean> findDiscovery;
    private String label;
    private List<FindDiscoveryBean> recomm;

    public List<FindDiscoveryBean> getFindDiscovery() {
        return findDiscovery;
    }

    public String getLabel() {
        return label;
    }

    public List<FindDiscoveryBean> getRecomm() {
        return recomm;
    }

    public void setFindDiscovery(List<FindDiscoveryBean> findDiscovery) {
        this.findDiscovery = findDiscovery;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRecomm(List<FindDiscoveryBean> recomm) {
        this.recomm = recomm;
    }


    //静态内部类，bean
    public static class FindDiscoveryBean {

        /**
         * Each entry describes one link shown on the page: icon, ids and name used to identify the
         * web page, sort order, status, update name and time, and the URL. Every getter returns
         * the raw field, so strings may be null and ints default to 0.
         */
        private String icoImg;
        private String id;//跳转的h5页面的id
        private int myAppType;//跳转的h5页面的子类型
        private String name;//h5页面名称
        private String parentId;//父类分类id，用作h5页面标识
        /**
         * sort and status have no default beyond Java's zero, so an entry that is never filled in
         * reports 0 for both.
         */
        private int sort;
        private int status;
        private int type;//用于h5页面二级分组的id
        private String updateName;
        /**
         * Kept as a raw long, with no formatting applied here.
         */
        private long updateTime;
        /**
         * Stored exactly as received, with no check on its form.
         */
        private String url;

        public String getIcoImg() {
            return icoImg;
        }

        public String getId() {
            return id;
        }

        public int getMyAppType() {
            return myAppType;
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

        public void setIcoImg(String icoImg) {
            this.icoImg = icoImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMyAppType(int myAppType) {
            this.myAppType = myAppType;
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
}
