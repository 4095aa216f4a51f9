/*
 * Bus event with a public fUid and an optional sMsgId that the one-argument constructor leaves
 * null; @Keep stops code shrinking from removing or renaming it.
 */
package com.valdelor.lite.model.bus_event;

import androidx.annotation.Keep;

/*
 *  description：陌生人发消息 需要提示用户加好友
 *
 **/
@Keep
public class NullFriendMessageEvent {
    public String fUid;
    public String sMsgId;
    public NullFriendMessageEvent(String fUid ){
        this.fUid = fUid;

    }
    public NullFriendMessageEvent(String fUid ,String sMsgId){
        this.fUid = fUid;
        this.sMsgId = sMsgId;
    }
}
