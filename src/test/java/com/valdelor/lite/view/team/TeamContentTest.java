/*
 * Drives the team member screen through Robolectric against a local server that is started before
 * each test and stopped after it. Each test first calls defaultTeam. It logs in as "demo", adds
 * the account amy under demo, opens the teams tab, and builds the team screen from the intent the
 * tab's row fires. The tests then use edit mode, select-all, moving members and the one-click
 * group. They check the screen's toasts and labels or what the server recorded. The amy field only
 * holds a uid after defaultTeam has run in the same test.
 */
package com.valdelor.lite.view.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valdelor.lite.Screens;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.adapter.TeamContentAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellTeamContentA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;


import standin.StandInServer;

/** A team's member screen from the teams tab: its members, edit mode and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class TeamContentTest {
    /**
     * A new server is started in startServer before each test, so every test sees only the
     * accounts and teams it adds itself.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The list as the screen lays it out, once it shows its rows. */
    private static RecyclerView laidOut(RecyclerView list) throws InterruptedException {
        // The wait covers both the rows appearing and no layout pending, so that
        // findViewHolderForAdapterPosition returns laid-out holders rather than null.
        Screens.await(() -> list.getChildCount() > 0 && !list.isLayoutRequested());
        return list;
    }

    /**
     * Holds the uid that addAccount returned for amy. defaultTeam sets it, and the tests compare
     * it against selections and server membership.
     */
    private String amy;

    /** "demo" logged in with a member "amy" (her uid kept): the teams tab's default team, opened. */
    private Activity defaultTeam() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        amy = server.store.addAccount("amy", "86", "", "");
        // Setting amy's parent_id to demo's uid is what places her under demo, so the default team
        // lists her as its only member.
        server.store.users.get(amy).put("parent_id", LiteApplication.getInstance().getUserInfoBean().getUser_uid());

        // Child 2 of the tab group is the teams tab.
        Screens.click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(2));
        StartApp.settle();
        // rows: the stats header, the default team, the "new team" tile
        Screens.click(laidOut(main.findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(1).itemView);
        // Robolectric records a started intent instead of launching it. The test therefore checks
        // the intent's target and builds the team activity from it by hand.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ShellTeamContentA.class.getName(), started.getComponent().getClassName());
        Activity team = Robolectric.buildActivity(ShellTeamContentA.class, started).setup().get();
        StartApp.settle();
        return team;
    }

    @Test
    public void editModeSelectsMembersAfterRefusingToDeleteTheDefaultTeamOrMoveNobody() throws Exception {
        Activity team = defaultTeam();
        RecyclerView members = laidOut(team.findViewById(R.id.rv_content));
        // There are two items: the header row at position 0 and amy at position 1.
        assertEquals(2, members.getAdapter().getItemCount());

        // edit mode (the title bar's "编辑"); the default team cannot be deleted
        Screens.click(team.findViewById(R.id.base_right_subtitle));
        StartApp.settle();
        Screens.click(team.findViewById(R.id.btn_delete_this));
        assertEquals("默认团队不能删除", ShadowToast.getTextOfLatestToast());

        Screens.click(team.findViewById(R.id.b_move_member));
        assertEquals("请选择要移动的成员", ShadowToast.getTextOfLatestToast());

        // Selecting amy's row makes the move button count one member. The adapter then reports her
        // uid followed by a comma, as a comma-terminated list.
        Screens.click(laidOut(members).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_layout));
        assertEquals("移动成员1人", ((TextView) team.findViewById(R.id.b_move_member)).getText().toString());
        assertEquals(amy + ",", ((TeamContentAdapter) members.getAdapter()).getSelectedUids());
    }

    /** A name typed in edit mode outlives select-all and is what the save sends. */
    @Test
    public void typedTeamNameSurvivesSelectAllAndIsSaved() throws Exception {
        Activity team = defaultTeam();
        RecyclerView members = laidOut(team.findViewById(R.id.rv_content));
        Screens.click(team.findViewById(R.id.base_right_subtitle));
        StartApp.settle();
        // The name field lives in the header row. Keeping this reference shows whether the
        // rebinding done by select-all loses the typed text.
        EditText name = laidOut(members).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_input_team_name);
        name.setText("老朋友");
        Screens.click(team.findViewById(R.id.btn_select_all));
        StartApp.settle();
        // Select-all lays the list out again, so the test waits for that before reading the field.
        laidOut(members);
        assertEquals("老朋友", name.getText().toString());

        Screens.click(team.findViewById(R.id.btn_ok));
        StartApp.settle();
        // The saved name is looked up among the server's teams by their label field.
        assertTrue(server.find.teams.values().stream().anyMatch(t -> "老朋友".equals(t.get("label"))));
    }

    /** Select-all then move takes the members alone (not the header row) to the team picked. */
    @Test
    public void selectAllMovesTheMembersToAnotherTeam() throws Exception {
        Activity team = defaultTeam();
        // A second team for demo is created on the server so the move dialog has a target.
        // Position 0 in the dialog's list is the row tapped as that team.
        Map<String, Object> friends = server.find.newTeam(server.store.users.get(LiteApplication.getInstance().getUserInfoBean().getUser_uid()), "朋友", "0");
        Screens.click(team.findViewById(R.id.base_right_subtitle));
        StartApp.settle();
        Screens.click(team.findViewById(R.id.btn_select_all));
        Screens.click(team.findViewById(R.id.b_move_member));
        StartApp.settle();
        Screens.click(laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(0).itemView);
        StartApp.settle();
        // The moved set must be exactly amy: the header row that select-all also marks is not sent
        // as a member.
        assertEquals(Collections.singleton(amy), friends.get("members"));
    }

    /** The one-click group makes a group of the team's owner and members. */
    @Test
    public void oneClickGroupOfTheTeam() throws Exception {
        Activity team = defaultTeam();
        Screens.click(team.findViewById(R.id.tv_one_key_create_group));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
        Screens.toast("建群成功");
        Set<String> both = new HashSet<>(Arrays.asList(LiteApplication.getInstance().getUserInfoBean().getUser_uid(), amy));
        // The group must hold exactly demo and amy, compared as sets of uids.
        assertTrue(server.groups.members.values().stream().anyMatch(group -> group.keySet().equals(both)));
    }
}
