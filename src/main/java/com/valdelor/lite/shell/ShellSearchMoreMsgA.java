package com.valdelor.lite.shell;

import com.valdelor.lite.view.search.SearchMoreMsgActivity;

/**
 * Adds nothing to SearchMoreMsgActivity; only the subclass type differs from its parent.
 */
public class ShellSearchMoreMsgA extends SearchMoreMsgActivity {

}
