/*
 * Bus event carrying a list of MsgBean rows.
 */
package com.valdelor.lite.model.bus_event;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.ArrayList;
import java.util.List;

public class DeleteChatEvent {
    public List<MsgBean> list;

    public List<MsgBean> getList() {
        // A null field yields a new empty ArrayList on each call, so iteration needs no null
        // check.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<MsgBean> list) {
        this.list = list;
    }
}
