/*
 * Groups statistics for receiving and sending into one object. The receive side reuses the same
 * two nested types as the send side. SendListBean carries a page of ItemRedEnvelopStatisticalBean
 * records together with paging numbers. SendtotalBean carries a count and a long money sum that it
 * formats on read. The four top-level getters return their fields as stored, so any of them may be
 * null.
 */
package com.valdelor.lite.model.bean;

import java.util.ArrayList;
import java.util.List;

import app.net.AmountFormatter;

public class RedEnvelopStaisticalBean {

    private SendListBean receiveList;
    private SendtotalBean receiveTotal;
    private SendListBean sendList;
    private SendtotalBean sendtotal;

    public SendListBean getReceiveList() {
        return receiveList;
    }

    public SendtotalBean getReceiveTotal() {
        return receiveTotal;
    }

    public SendListBean getSendList() {
        return sendList;
    }

    public SendtotalBean getSendtotal() {
        return sendtotal;
    }

    public void setReceiveList(SendListBean receiveList) {
        this.receiveList = receiveList;
    }

    public void setReceiveTotal(SendtotalBean receiveTotal) {
        this.receiveTotal = receiveTotal;
    }

    public void setSendList(SendListBean sendList) {
        this.sendList = sendList;
    }

    public void setSendtotal(SendtotalBean sendtotal) {
        this.sendtotal = sendtotal;
    }

    /**
     * Paging container: current, pages, size and total are stored exactly as set, and nothing here
     * checks that they agree with each other.
     */
    public static class SendListBean {

        private int current;
        private boolean hitCount;
        private int pages;
        private List<ItemRedEnvelopStatisticalBean> records;
        private boolean searchCount;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public int getPages() {
            return pages;
        }

        /**
         * When records is null, each call returns a new empty ArrayList that is never stored, so
         * items added to that list are lost.
         */
        public List<ItemRedEnvelopStatisticalBean> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<ItemRedEnvelopStatisticalBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public static class SendtotalBean {

        private int redPackCount;
        private long sumMoney;

        public int getRedPackCount() {
            return redPackCount;
        }

        /**
         * A zero sum returns the literal "0.00" without calling the formatter; any other value,
         * including a negative one, is passed to formatAmount.
         */
        public String getSumMoney() {
            return sumMoney == 0 ? "0.00" : AmountFormatter.formatAmount(sumMoney);
        }

        public void setRedPackCount(int redPackCount) {
            this.redPackCount = redPackCount;
        }

        /**
         * The parameter is a boxed Long that is unboxed into the primitive field, so passing null
         * throws NullPointerException.
         */
        public void setSumMoney(Long sumMoney) {
            this.sumMoney = sumMoney;
        }
    }
}
