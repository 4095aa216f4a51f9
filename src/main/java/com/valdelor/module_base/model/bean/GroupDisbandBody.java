/*
 * Declares no members of its own; all its state comes from BaseGroupMsgBody.
 */
package com.valdelor.module_base.model.bean;

public class GroupDisbandBody extends BaseGroupMsgBody{
}
