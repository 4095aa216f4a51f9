/*
 * Holds eight fields of one record: the strings enName, logo, pinYinIndex, first and country, the
 * ints prefix and id, and a boxed Float price. Null handling differs from field to field, so check
 * each accessor before relying on an empty string.
 */
package com.example.login.bean;

import androidx.annotation.Keep;

@Keep
public class Prefix{

    private String enName;
    private String logo;
    private String pinYinIndex;
    private String first;
    private String country;
    private int prefix;
    private int id;
    private Float price;

    public String getCountry() {
        return country;
    }

    public String getEnName() {
        return enName;
    }

    public String getFirst() {
        // getFirst and getPinYinIndex return "" for null, but setFirst and setPinYinIndex store
        // null unchanged, so the fields themselves can still hold null.
        if (first==null){
            return "";
        }
        return first;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        if (logo==null){
            return "";
        }
        return logo;
    }

    public String getPinYinIndex() {
        if (pinYinIndex==null){
            return "";
        }
        return pinYinIndex;
    }

    public int getPrefix() {
        return prefix;
    }

    /**
     * price is a boxed Float with no default, so getPrice returns null until setPrice stores a
     * value.
     */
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

    public void setLogo(String logo) {
        if (logo==null){
            logo="";
        }
        this.logo = logo;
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
