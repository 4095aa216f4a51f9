package com.valdelor.lite.shell;

import com.valdelor.lite.view.notice.GroupNoticeActivity;

/**
 * Adds nothing to GroupNoticeActivity; only the subclass type differs from its parent.
 */
public class ShellGroupNoticeA extends GroupNoticeActivity {

}
