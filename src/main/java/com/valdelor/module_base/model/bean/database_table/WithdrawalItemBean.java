package com.valdelor.module_base.model.bean.database_table;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A withdrawal channel of the pay config: its name, and whether the user picked it in the list.
 */
@Keep
public class WithdrawalItemBean implements Serializable {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
