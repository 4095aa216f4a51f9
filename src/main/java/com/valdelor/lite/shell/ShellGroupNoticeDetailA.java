package com.valdelor.lite.shell;

import com.valdelor.lite.view.notice.GroupNoticeDetailActivity;

/**
 * Adds nothing to GroupNoticeDetailActivity; only the subclass type differs from its parent.
 */
public class ShellGroupNoticeDetailA extends GroupNoticeDetailActivity {

}
