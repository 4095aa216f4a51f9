/*
 * Holds one muted user's avatar, nickname, UID, expiry and update time, and builds a text saying
 * how long the mute lasts. getExpireStr reads the current time from TimeHelper and needs the
 * LiteApplication instance to load its string resource.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;

import app.net.StringResourceEncryptor;
import app.net.TimeHelper;
import app.net.StringUtils3;
import app.net.TimeUtils;

@Keep  //禁言
public class ForbinBean {
    private String forbidUserImageHeader;//用户头像
    private String forbidUserNickName;//用户昵称
    private String forbidUserUID;//用户UID
    private long expireTime;//禁言过期时间
    private long updateTime;//禁言更新时间

    /**
     * 禁言剩余时间的描述
     */
    public String getExpireStr() {
        // The remaining time is expireTime minus the time elapsed since updateTime. For example,
        // updateTime 1000, now 4000 and expireTime 10000 give betweenTime 3000 and forbinSecond
        // 7000, which goes to TimeUtils.formatDuration.
        long now = TimeHelper.getCurrentTimeMillis();
        long betweenTime = now - updateTime;
        long forbinSecond = expireTime - betweenTime;
        // An expireTime of -2 returns the it_is_banned_forever string straight away, and the value
        // computed above is ignored.
        if (expireTime == -2) {
            //永久禁言
            return StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.it_is_banned_forever);
        } else {
            // Any other value builds the text as "约" + formatted duration + "后解禁".
            StringBuilder builder = StringUtils3.newBuilder("约");
            builder.append(TimeUtils.formatDuration(forbinSecond)).append("后解禁");
            return builder.toString();
        }
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getForbidUserImageHeader() {
        return forbidUserImageHeader;
    }

    public String getForbidUserNickName() {
        return forbidUserNickName;
    }

    public String getForbidUserUID() {
        return forbidUserUID;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setForbidUserImageHeader(String forbidUserImageHeader) {
        this.forbidUserImageHeader = forbidUserImageHeader;
    }

    public void setForbidUserNickName(String forbidUserNickName) {
        this.forbidUserNickName = forbidUserNickName;
    }

    public void setForbidUserUID(String forbidUserUID) {
        this.forbidUserUID = forbidUserUID;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
