/*
 * Bus event whose type picks one of the four constants below, with id, content and des strings
 * that both the setters and the getters turn from null into "".
 */
package com.valdelor.lite.model.bus_event;

public class SynchronizationGroupEvent {

    //消息置顶
    public static final int SYNCHRONIZATION_TOP = 0;
    //免打扰
    public static final int SYNCHRONIZATION_NODISTURBING = 1;
    //设置群昵称
    public static final int GROUP_SYNCHRONIZATION_NICKNAME = 2;

    //设置好友备注名
    public static final int SINGLE_SYNCHRONIZATION_REMARKS = 3;


    /**
     * Defaults to 0, which equals SYNCHRONIZATION_TOP, when setType is never called.
     */
    private int type;
    private String id;
    private String content;
    private String des;

    /**
     * Because the setters already store "" for null, the getters' null checks matter only for
     * fields left unset.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDes() {
        return des == null ? "" : des;
    }

    public void setDes(String des) {
        this.des = des == null ? "" : des;
    }


}
