/*
 * One day cell of a sign-in calendar: a day string plus flags for having a reward, being received
 * and being today. getDay and setDay map null to "". The setters drop the "is" prefix of the field
 * names.
 */
package com.valdelor.lite.model.bean;

public class ItemSignBean {
    private String day;//日期
    private boolean isReward;//是否有奖品
    private boolean isReceive;//是否被领取
    private boolean isToday;//是否是今天

    public String getDay() {
        return day == null ? "" : day;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public boolean isReward() {
        return isReward;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setDay(String day) {
        this.day = day == null ? "" : day;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public void setReward(boolean reward) {
        isReward = reward;
    }

    public void setToday(boolean today) {
        isToday = today;
    }
}
