/*
 * Carries one MsgBean in a public field; @Keep stops code shrinking from removing or renaming the
 * class.
 */
package com.valdelor.lite.view.rtc.event;

import androidx.annotation.Keep;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

@Keep
public class RTCCancelEvent {

    public MsgBean data;

    public RTCCancelEvent(MsgBean data) {
        this.data = data;
    }
}
