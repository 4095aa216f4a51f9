package com.valdelor.lite.shell;

import com.valdelor.lite.view.team.TeamInviteCardActivity;

/**
 * Adds nothing to TeamInviteCardActivity; only the subclass type differs from its parent.
 */
public class ShellTeamInviteCardA extends TeamInviteCardActivity {

}
