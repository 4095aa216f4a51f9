/*
 * Holds sign-in detail values. lastSignDay and the reward list are guarded against null on read.
 * signTotalMoney is a boxed Long that can remain null.
 */
package com.valdelor.lite.model.bean;

import java.util.ArrayList;
import java.util.List;

public class SignRedDetailBean {

    /**
     * continuityDay and isSignInRecord are primitives, so they read as 0 when never set.
     */
    private int continuityDay;
    private int isSignInRecord;
    private String lastSignDay;
    private List<String> signContinueReward;
    private long signTotalDay;
    private Long signTotalMoney;

    public int getContinuityDay() {
        return continuityDay;
    }

    public int getIsSignInRecord() {
        return isSignInRecord;
    }

    public String getLastSignDay() {
        return lastSignDay == null ? "" : lastSignDay;
    }

    /**
     * A null list gives a new empty ArrayList on each call that is not stored back, so changes to
     * it are not kept.
     */
    public List<String> getSignContinueReward() {
        return signContinueReward == null ? new ArrayList<>() : signContinueReward;
    }

    public long getSignTotalDay() {
        return signTotalDay;
    }

    /**
     * Unlike SignRedBean, this can return null, so callers must check before unboxing.
     */
    public Long getSignTotalMoney() {
        return signTotalMoney;
    }

    public void setContinuityDay(int continuityDay) {
        this.continuityDay = continuityDay;
    }

    public void setIsSignInRecord(int isSignInRecord) {
        this.isSignInRecord = isSignInRecord;
    }

    public void setLastSignDay(String lastSignDay) {
        this.lastSignDay = lastSignDay == null ? "" : lastSignDay;
    }

    /**
     * The list reference is stored as given, with no null replacement; the getter handles null
     * instead.
     */
    public void setSignContinueReward(List<String> signContinueReward) {
        this.signContinueReward = signContinueReward;
    }

    public void setSignTotalDay(long signTotalDay) {
        this.signTotalDay = signTotalDay;
    }

    public void setSignTotalMoney(Long signTotalMoney) {
        this.signTotalMoney = signTotalMoney;
    }
}
