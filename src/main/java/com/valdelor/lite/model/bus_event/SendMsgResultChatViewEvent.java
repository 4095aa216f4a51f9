/*
 * Bus event reporting a send result keyed by fp, with an optional recipient and message id.
 */
package com.valdelor.lite.model.bus_event;

public class SendMsgResultChatViewEvent {
    public String fp;
    public int sendResult;
    public String to;
    public String msgId;


    public SendMsgResultChatViewEvent(String fp, int sendResult) {
        this.fp = fp;
        this.sendResult = sendResult;
    }

    /**
     * The overloads differ by argument order, (fp, int, to) versus (fp, msgId, int), so whether
     * the string comes before or after the int decides which field it fills.
     */
    public SendMsgResultChatViewEvent(String fp, int sendResult, String to) {
        this.fp = fp;
        this.sendResult = sendResult;
        this.to = to;
    }

    public SendMsgResultChatViewEvent(String fp, String msgId, int sendResult) {
        this.fp = fp;
        this.msgId = msgId;
        this.sendResult = sendResult;
    }

    public SendMsgResultChatViewEvent(String fp, String msgId, int sendResult, String to) {
        this.fp = fp;
        this.msgId = msgId;
        this.sendResult = sendResult;
        this.to = to;
    }

}
