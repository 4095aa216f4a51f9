/*
 * Bus event pairing an int type with a CardInfo; no type constants are defined here, so sender and
 * receiver must agree on its values.
 */
package com.valdelor.lite.model.bus_event;

import com.valdelor.module_base.model.bean.CardInfo;

/**
 * 通过扫码添加好友或者群聊的返回事件
 *
 **/
public class ScanEvent {
    private int type;
    private CardInfo cardInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }
}
