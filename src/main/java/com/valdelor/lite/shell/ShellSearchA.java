package com.valdelor.lite.shell;

import com.valdelor.lite.view.search.SearchActivity;

/**
 * Adds nothing to SearchActivity; only the subclass type differs from its parent.
 */
public class ShellSearchA extends SearchActivity {

}
