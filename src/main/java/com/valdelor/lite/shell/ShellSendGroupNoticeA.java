package com.valdelor.lite.shell;

import com.valdelor.lite.view.notice.SendGroupNoticeActivity;

/**
 * Adds nothing to SendGroupNoticeActivity; only the subclass type differs from its parent.
 */
public class ShellSendGroupNoticeA extends SendGroupNoticeActivity {

}
