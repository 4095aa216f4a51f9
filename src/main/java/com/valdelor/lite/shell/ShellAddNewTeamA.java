package com.valdelor.lite.shell;

import com.valdelor.lite.view.team.AddNewTeamActivity;

/**
 * Adds nothing to AddNewTeamActivity; only the subclass type differs from its parent.
 */
public class ShellAddNewTeamA extends AddNewTeamActivity {

}
