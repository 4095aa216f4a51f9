/*
 * Holds a card's identifiers, token, path, server and type as Java-serializable data. Only getGid
 * and getToken replace null with "". getPath, getServer, getTeamID and getUserid can return null.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CardInfo implements Serializable {
    private String gid;
    private String path;
    private String sever;
    private String teamID;
    private String token;
    private int    type;
    private String userid;

    public String getGid() {
        if (null == gid) {
            return "";
        }
        return gid;
    }

    public String getPath() {
        return path;
    }

    /**
     * Reads the sever field, which only setSever writes. No setServer exists, so the getter and
     * setter names differ.
     */
    public String getServer(){
        return sever;
    }

    public String getTeamID() {
        return teamID;
    }

    public String getToken() {
        if (null == token) {
            return "";
        }
        return token;
    }

    /**
     * Returns the raw type code, which is 0 when it was never set.
     */
    public int getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSever(String sever) {
        this.sever = sever;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    /**
     * Null is stored as "", so after this call the token field itself is never null.
     */
    public void setToken(String token) {
        if (null == token) {
            this.token = "";
            return;
        }
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
