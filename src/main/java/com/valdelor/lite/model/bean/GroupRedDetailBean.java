/*
 * Detail of a group red packet: error code, exclusive name and size, the packet itself, the
 * received count as text and the list of receive records. The fields are public, so code can set
 * them directly and bypass the accessors.
 */
package com.valdelor.lite.model.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupRedDetailBean {

    public int errorCode;
    public String exclusiveName;
    public int exclusiveSize;
    public OrdinaryDetailsBean imRedPack;//正常红包
    public List<ReceiveBean> redPackReceives;//红包列表
    public String receivedCount;

    public int getErrorCode() {
        return errorCode;
    }

    public String getExclusiveName() {
        return exclusiveName == null ? "" : exclusiveName;
    }

    public int getExclusiveSize() {
        return exclusiveSize;
    }

    public OrdinaryDetailsBean getImRedPack() {
        // May return null, because no default is supplied.
        return imRedPack;
    }

    public String getReceivedCount() {
        return receivedCount == null ? "" : receivedCount;
    }

    public List<ReceiveBean> getRedPackReceives() {
        // Null is mapped to a fresh empty list that is not stored. The setters store null as
        // given, so the field itself may still be null.
        return redPackReceives == null ? new ArrayList<>() : redPackReceives;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setExclusiveName(String exclusiveName) {
        this.exclusiveName = exclusiveName;
    }

    public void setExclusiveSize(int exclusiveSize) {
        this.exclusiveSize = exclusiveSize;
    }

    public void setImRedPack(OrdinaryDetailsBean imRedPack) {
        this.imRedPack = imRedPack;
    }

    public void setReceivedCount(String receivedCount) {
        this.receivedCount = receivedCount;
    }

    public void setRedPackReceives(List<ReceiveBean> redPackReceives) {
        this.redPackReceives = redPackReceives;
    }
}
