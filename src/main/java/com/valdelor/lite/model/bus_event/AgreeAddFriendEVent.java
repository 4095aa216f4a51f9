/*
 * Bus event carrying one FriendBean, exposed both as a public field and through a getter and
 * setter.
 */
package com.valdelor.lite.model.bus_event;

import com.valdelor.module_base.model.bean.database_table.FriendBean;

public class AgreeAddFriendEVent {
    public FriendBean friendBean;

    public FriendBean getFriendBean() {
        return friendBean;
    }

    public void setFriendBean(FriendBean friendBean) {
        this.friendBean = friendBean;
    }
}
