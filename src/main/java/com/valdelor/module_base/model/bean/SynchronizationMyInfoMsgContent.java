/*
 * Declares an empty class with no fields or methods.
 */
package com.valdelor.module_base.model.bean;

public class SynchronizationMyInfoMsgContent {
}
