package com.valdelor.module_base.model.bean;

/**
 * The payload of a group rename event; ExtendGroupManageEvent only carries it.
 */
public class MsgDataGroupChangeNameContent {
}
