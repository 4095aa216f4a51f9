/*
 * Plain record with an int id and prefix, the strings first, country, pinYinIndex and enName, and
 * a boxed Float price. getFirst and getPinYinIndex turn null into "", while getCountry and
 * getEnName return null as stored.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class Prefix {

    private int id;
    private int prefix;
    private String first;
    private String country;
    private String pinYinIndex;
    /**
     * Boxed Float, so it is null until set; unboxing a null price into a float throws
     * NullPointerException.
     */
    private Float price;
    private String enName;

    public String getCountry() {
        return country;
    }

    public String getEnName() {
        return enName;
    }

    public String getFirst() {
        return first == null ? "" : first;
    }

    public int getId() {
        return id;
    }

    public String getPinYinIndex() {
        return pinYinIndex == null ? "" : pinYinIndex;
    }

    public int getPrefix() {
        return prefix;
    }

    public Float getPrice() {
        return price;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPinYinIndex(String pinYinIndex) {
        this.pinYinIndex = pinYinIndex;
    }

    public void setPrefix(int prefix) {
        this.prefix = prefix;
    }

    public void setPrice(Float price) {
        this.price = price;
    }
}
