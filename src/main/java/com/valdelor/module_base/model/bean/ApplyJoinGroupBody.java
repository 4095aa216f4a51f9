/*
 * Adds no fields or methods; it carries only the gid, reason and uid it inherits from
 * BaseGroupMsgBody.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class ApplyJoinGroupBody extends BaseGroupMsgBody {

}
