package com.valdelor.lite.shell;

import com.valdelor.lite.view.converation_selector.RecentContactActivity;

/**
 * Adds nothing to RecentContactActivity; only the subclass type differs from its parent.
 */
public class ShellRecentContactA extends RecentContactActivity {

}
