/*
 * Adds a selection flag to ChannelBean for list screens. check is false for a new object until
 * setCheck or deserialized data sets it.
 */
package com.valdelor.module_base.model.bean.database_table;

import androidx.annotation.Keep;

import com.valdelor.lite.model.ChannelBean;

/**
 * A withdrawal channel of the pay config (the channel itself, as the account screens take it), and
 * whether the user picked it in the list.
 */
@Keep
public class WithdrawalItemBean extends ChannelBean {
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
