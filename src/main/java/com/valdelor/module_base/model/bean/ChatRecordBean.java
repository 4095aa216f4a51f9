/*
 * Holds one chat record's message type, content, sender, friend and file address as private
 * fields, with no methods declared.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class ChatRecordBean {
    private String messageType;
    private String content;
    private String userId;
    private String userName;
    private boolean isSelfSend;
    private String friendId;
    private String friendName;
    private String fileAddress;
}
