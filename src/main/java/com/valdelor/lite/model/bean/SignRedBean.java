/*
 * Holds sign-in numbers as primitives, so unset values read as 0.
 */
package com.valdelor.lite.model.bean;

public class SignRedBean {

    private long bonus;
    private int continuityDay;
    private int isBonus;
    private long money;
    private int signTotalDay;
    private long signTotalMoney;

    public long getBonus() {
        return bonus;
    }

    public int getContinuityDay() {
        return continuityDay;
    }

    public int getIsBonus() {
        return isBonus;
    }

    public long getMoney() {
        return money;
    }

    public int getSignTotalDay() {
        return signTotalDay;
    }

    /**
     * Returns a boxed Long built from the primitive field, so the result is never null.
     */
    public Long getSignTotalMoney() {
        return signTotalMoney;
    }

    public void setBonus(long bonus) {
        this.bonus = bonus;
    }

    public void setContinuityDay(int continuityDay) {
        this.continuityDay = continuityDay;
    }

    public void setIsBonus(int isBonus) {
        this.isBonus = isBonus;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setSignTotalDay(int signTotalDay) {
        this.signTotalDay = signTotalDay;
    }

    /**
     * Two overloads exist. A call with an int or long literal picks this one, because widening is
     * preferred to boxing. A call with a Long object picks the one below.
     */
    public void setSignTotalMoney(long signTotalMoney) {
        this.signTotalMoney = signTotalMoney;
    }

    /**
     * Unboxes into the primitive field, so a null argument throws NullPointerException.
     */
    public void setSignTotalMoney(Long signTotalMoney) {
        this.signTotalMoney = signTotalMoney;
    }
}
