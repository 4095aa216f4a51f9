/*
 * Holds a group id and name pair that create fills in one call, with plain accessors. toString
 * passes a bracketed prefix holding both values to StringUtils3.concat.
 */
package com.renvovan.rainbowchat.cache.dto;

import app.net.StringUtils3;

/**
 * 用于缓存的群基本信息（群id和群名称）。
 */
public class GroupInfo4Cache {
    private String gid;
    private String gname;

    /**
     * Builds the instance through the setters; either argument may be null and is stored as given.
     */
    public static GroupInfo4Cache create(String gid, String gname) {
        GroupInfo4Cache g = new GroupInfo4Cache();
        g.setGid(gid);
        g.setGname(gname);
        return g;
    }

    public String getGid() {
        return gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    @Override
    public String toString() {
        return StringUtils3.concat(new StringBuilder("[gid=").append(gid).append(",gname="), gname, "]");
    }
}
