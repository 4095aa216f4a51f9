/*
 * Empty JCommonService subclass that lets JPush run its common service here.
 */
package com.valdelor.lite.service;

import cn.jpush.android.service.JCommonService;

public class JPUSHService extends JCommonService {}
