/*
 * Adds app-specific protocol type numbers to UserProtocalsType as interface constants, which are
 * implicitly public, static and final.
 */
package com.valdelor.module_base.model.bean.msg_define;

import androidx.annotation.Keep;

import com.renvovan.rainbowchat.common.dto.cnst.UserProtocalsType;

@Keep
public interface MyUserProtocalsType extends UserProtocalsType {
    int MT13_OF_PERSONAL$ME$LOCK_ME = 13;
    int MT36_OF_SYSTEM$LOGIN$MSG_SERVER$TO$B = 36;
    int MT55_OF_GROUP$SYSCMD_GROUP$APPLY_JOIN_GROUP$CHANGED_FROM$SERVER = 55;
    int MT56_OF_GROUP$SYSCMD_GROUP$AGREE_TO_JOIN$CHANGED_FROM$SERVER = 56;
    int MT57_OF_GROUP$SYSCMD_GROUP$LOCK$LOCK_FROM$LOCK_GROUP$TO$B = 57;
    int MT58_OF_GROUP$SYSCMD_GROUP$UNLOCK$UNLOCK_FROM$UNLOCK_GROUP$TO$B58 = 58;
    /**
     * Listed out of numeric order: the values used here are 13, 36, 52 and 55 to 59, and any
     * addition must avoid these.
     */
    int MT52_OF_GROUP$SYSCMD_GROUP$NOTICE$CHANGED_FROM$SERVER = 52;
    int MT59_OF_PAY_HELPER = 59;
}
