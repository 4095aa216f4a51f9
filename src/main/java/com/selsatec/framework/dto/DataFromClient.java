/*
 * Serializable request a client sends to the server: new and previous input values, the ids of the
 * processor, action and job dispatch, a login token and a device code. An id of -9999999 means
 * unset, and a device of -1 means unset.
 */
package com.selsatec.framework.dto;

import com.selsatec.epc.common.util.ESerializable;

/**
 * 描述 ：客户端传到服叔器端的数据对像
 */
public class DataFromClient implements ESerializable {
    private static final long serialVersionUID = 336408924788567851L;

    /** 输入框数据 */
    public Object newData;
    /** 原数据 */
    public Object oldData;
    /** 处理器 */
    public int processorId = -9999999;

    /** 按钮、链接动作id */
    public int actionId = -9999999;

    public boolean doInput = true;

    public int jobDispatchId = -9999999;

    /** 当前登陆的令牌，防止恶意修改登录用户信息 */
    public String token=null;

    /**
     * 当前登陆的装置类型 0-android, 1-ios, 2-web
     * 0 -android
     * 1 - ios
     * 2- web*/
    public int device=-1;

    /**
     * Static factory. DataFromClient4Web hides it with its own n() that returns a web instance, so
     * the class named at the call site decides which type is built.
     */
    public static DataFromClient n() {
        return new DataFromClient();
    }

    public int getActionId() {
        return actionId;
    }

    public int getDevice() {
        return device;
    }

    public int getJobDispatchId() {
        return jobDispatchId;
    }

    public Object getNewData() {
        return newData;
    }

    public Object getOldData() {
        return oldData;
    }

    public int getProcessorId() {
        return processorId;
    }

    public String getToken() {
        return token;
    }

    public boolean isDoInput() {
        return doInput;
    }

    /**
     * setActionId and the other setters that return this can be chained. setDevice, setDoInput and
     * setToken return void, so they must end a chain or be called separately.
     */
    public DataFromClient setActionId(int actionId) {
        this.actionId = actionId;
        return this;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setDoInput(boolean doInput) {
        this.doInput = doInput;
    }

    public DataFromClient setJobDispatchId(int jobDispatchId) {
        this.jobDispatchId = jobDispatchId;
        return this;
    }

    public DataFromClient setNewData(Object newData) {
        this.newData = newData;
        return this;
    }

    public DataFromClient setOldData(Object oldData) {
        this.oldData = oldData;
        return this;
    }

    public DataFromClient setProcessorId(int processorId) {
        this.processorId = processorId;
        return this;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
