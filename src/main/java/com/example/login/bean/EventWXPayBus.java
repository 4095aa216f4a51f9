/*
 * Declares an empty class; an instance holds no data beyond its type.
 */
package com.example.login.bean;

public class EventWXPayBus {
}
