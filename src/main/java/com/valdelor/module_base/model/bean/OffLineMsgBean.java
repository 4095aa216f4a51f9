/*
 * Pairs an offline count with a list of HistoryMsgBean items. The accessors are named
 * getHistoryMsgBean and getOfflineNum, but they read and write the fields offlineContent and
 * offlineTotal.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class OffLineMsgBean {

    private int offlineTotal;
    private List<HistoryMsgBean> offlineContent;

    public List<HistoryMsgBean> getHistoryMsgBean() {
        return offlineContent;
    }

    public int getOfflineNum() {
        return offlineTotal;
    }

    public void setHistoryMsgBean(List<HistoryMsgBean> historyMsgBean) {
        this.offlineContent = historyMsgBean;
    }

    public void setOfflineNum(int offlineNum) {
        this.offlineTotal = offlineNum;
    }
}
