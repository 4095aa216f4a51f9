package com.valdelor.lite.shell;

import com.valdelor.lite.view.friend_info.ReportSelectTypeActivity;

/**
 * Adds nothing to ReportSelectTypeActivity; only the subclass type differs from its parent.
 */
public class ShellReportSelectTypeA extends ReportSelectTypeActivity {

}
