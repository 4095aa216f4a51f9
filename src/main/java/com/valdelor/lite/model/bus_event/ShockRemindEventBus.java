/*
 * Bus event carrying an int type and an optional ShockRemindBean.
 */
package com.valdelor.lite.model.bus_event;

import com.valdelor.lite.model.bean.ShockRemindBean;

public class ShockRemindEventBus {

    public ShockRemindBean shockRemindBean;
    public int type;
    public static int GROUP_SHOCK = 1;
    public static int GROUP_SHOCK_CLOSE = 0;

    /**
     * The constructor stores any int; the class names only GROUP_SHOCK (1) and GROUP_SHOCK_CLOSE
     * (0).
     */
    public ShockRemindEventBus(int type) {
        this.type = type;
    }

    public ShockRemindBean getShockRemindBean() {
        return shockRemindBean;
    }

    public void setShockRemindBean(ShockRemindBean shockRemindBean) {
        this.shockRemindBean = shockRemindBean;
    }

    public int getType() {
        return type;
    }

}
