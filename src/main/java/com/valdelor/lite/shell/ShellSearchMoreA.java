package com.valdelor.lite.shell;

import com.valdelor.lite.view.search.SearchMoreActivity;

/**
 * Adds nothing to SearchMoreActivity; only the subclass type differs from its parent.
 */
public class ShellSearchMoreA extends SearchMoreActivity {

}
