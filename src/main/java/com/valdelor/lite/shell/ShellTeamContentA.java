package com.valdelor.lite.shell;

import com.valdelor.lite.view.team.TeamContentActivity;

/**
 * Adds nothing to TeamContentActivity; only the subclass type differs from its parent.
 */
public class ShellTeamContentA extends TeamContentActivity {

}
