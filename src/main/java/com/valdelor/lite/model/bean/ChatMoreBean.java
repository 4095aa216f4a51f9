/*
 * Describes one entry of the chat "more" panel: a display name, an int type and an int icon
 * resource paired with that type. Only the name is null-guarded and returns "" when unset.
 */
package com.valdelor.lite.model.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChatMoreBean {

    private String name;
    private int type;//类型，相册，拍摄，文件等等
    private int resID;//type对应的图标



    public String getName() {
        return name == null ? "" : name;
    }

    public int getResID() {
        return resID;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * RenderPosition groups seven int constants, 0 to 6. CLASS retention keeps the annotation in
     * class files but not at runtime, so reflection cannot read it.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface RenderPosition {
        int FILE = 0;//文件
        int RED_ENVELOPE = 1;//红包
        int TRANSFER = 2;//转账
        int WEI_RED_ENVELOPE = 3;//微口令
        int SHOCK = 4;//窗口震动
        int LIVE_VIDEO = 5;//视频聊天
        int LIVE_VOICE = 6;//语音聊天
    }

}
