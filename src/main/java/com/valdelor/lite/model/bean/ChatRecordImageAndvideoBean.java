/*
 * Groups chat messages by month: time is the month key and data holds the MsgBean records for it.
 * The getters map null to "" and to a fresh empty list, and that list is not stored back.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.ArrayList;
import java.util.List;

@Keep   //按照月份分类
public class ChatRecordImageAndvideoBean {

    private String time;//月份，用于按照月份获取图片
    private List<MsgBean> data;//通应的月份的数据，用MsgBean来兼容文字


    public List<MsgBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setData(List<MsgBean> data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }
}
