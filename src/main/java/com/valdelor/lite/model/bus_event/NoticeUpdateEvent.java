/*
 * Bus event with name, content and a MsgBean; name and content can be set only through the
 * two-argument constructor, while msgBean has its own accessors.
 */
package com.valdelor.lite.model.bus_event;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

/*
 *  description：公告更新事件
 *
 **/
public class NoticeUpdateEvent {
    private String name;
    private String content;
    private MsgBean msgBean;

    public NoticeUpdateEvent() {

    }

    public NoticeUpdateEvent(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public MsgBean getMsgBean() {
        return msgBean;
    }

    public void setMsgBean(MsgBean msgBean) {
        this.msgBean = msgBean;
    }
}
