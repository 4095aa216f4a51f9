package com.valdelor.lite.shell;

import com.valdelor.lite.view.friend_info.SendReportContentActivity;

/**
 * Adds nothing to SendReportContentActivity; only the subclass type differs from its parent.
 */
public class ShellSendReportContentA extends SendReportContentActivity {

}
