/*
 * Server reply wrapper holding a success flag, true by default, and an arbitrary return value.
 */
package com.selsatec.framework.dto;

import com.selsatec.epc.common.util.ESerializable;

/**  
 * 描述 :服务器端返回客户端的数据对象  
 */
public class DataFromServer implements ESerializable {

    /**
     * Shortcut for a reply with success false and a null return value.
     */
    public static DataFromServer createDefaultFailed() {
        return new DataFromServer().setSuccess(false);
    }

    /** 操作成功真假 */
    private boolean success = true;

    /** 返回数据对象 */
    private Object returnValue = null;



    public Object getReturnValue() {
        return returnValue;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setReturnValue(Object returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * Returns this so it can follow new in one expression, as createDefaultFailed does.
     */
    public DataFromServer setSuccess(boolean success) {
        this.success = success;
        return this;
    }
   

}
