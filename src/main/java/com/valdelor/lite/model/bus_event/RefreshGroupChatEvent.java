/*
 * Marker bus event with no fields; only its type carries meaning.
 */
package com.valdelor.lite.model.bus_event;

/*
 *  description：群聊界面刷新设置
 *
 **/
public class RefreshGroupChatEvent {
    public RefreshGroupChatEvent(){

    }
}
