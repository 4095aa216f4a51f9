/*
 * Bus event with public code, message and fp strings, all set once by the single constructor.
 */
package com.valdelor.lite.model.bus_event;

public class MsgStatusInfoEvent {
    public String code;
    public String message;
    public String fp;
    public MsgStatusInfoEvent(String code ,String message,String fp){
        this.code = code;
        this.message = message;
        this.fp= fp;
    }


}
