package com.valdelor.lite.view.team;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellAddNewTeamA;
import com.valdelor.module_base.base_view.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** The teams tab and creating a team, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TeamsTest {
    private StandInServer server;
    private Activity main;
    /**
     * Demo's uid, matched against a team's owner when the created team is looked for.
     */
    private String uid;

    @Before
    public void openTeamsTab() throws Exception {
        server = StandInServer.start(0, 0);
        main = StartApp.launch(server, "demo");
        uid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        // two users demo invited
        for (String name : new String[]{"amy", "ben"}) {
            // Each new account gets demo's uid as parent_id, which gives the default team the two
            // members behind the later "2" and "2人".
            server.store.users.get(server.store.addAccount(name, "86", "", "")).put("parent_id", uid);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void clickTeamsTab() throws Exception {
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        // Child 2 of the tab group is the teams tab.
        click(tabs.getChildAt(2));
        // Settling lets the tab's requests finish before the list is read.
        StartApp.settle();
    }

    /** The teams list as the tab lays it out, once it shows its rows. */
    private RecyclerView teamList() throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.rv_content);
        // Waiting for no pending layout keeps position lookups from missing rows not yet bound.
        await(() -> list.getChildCount() > 0 && !list.isLayoutRequested());
        return list;
    }

    @Test
    public void teamsTabShowsInviteStatsAndTheDefaultTeam() throws Exception {
        clickTeamsTab();
        List<String> shown = texts(teamList());
        assertTrue(shown.toString(), shown.contains("团队总人数"));
        // The count is taken as the text just after its label. This relies on texts() listing the
        // label and its value one after the other; with two seeded accounts the value must be "2".
        assertEquals(shown.toString(), "2", shown.get(shown.indexOf("团队总人数") + 1));
        assertTrue(shown.toString(), shown.contains("默认团队"));
        assertTrue(shown.toString(), shown.contains("2人"));
        assertTrue(shown.toString(), shown.contains("新建团队"));
    }

    /** The title bar's back closes the new team's screen; opened again, an empty name is refused, then the team is made. */
    @Test
    public void newTeamIsCreatedAfterAnEmptyNameIsRefused() throws Exception {
        clickTeamsTab();
        RecyclerView list = teamList();
        // rows: the stats header, the default team, the "new team" tile
        click(list.findViewHolderForAdapterPosition(2).itemView);
        // This first open serves only to check the back button.
        Activity left = Robolectric.buildActivity(ShellAddNewTeamA.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // backView is declared on BaseActivity, so the cast to the generic base is needed to reach
        // it.
        click(((BaseActivity<?, ?>) left).backView);
        // isFinishing turns true once finish() has run; the activity is not destroyed here.
        assertTrue(left.isFinishing());
        // The earlier intent was already taken from the queue, so the next one read is this
        // click's.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ShellAddNewTeamA.class.getName(), started.getComponent().getClassName());
        Activity add = Robolectric.buildActivity(ShellAddNewTeamA.class, started).setup().get();

        // Submits while the name field is still empty.
        click(add.findViewById(R.id.btn_submit));
        StartApp.settle();
        assertEquals("请输入团队名称", ShadowToast.getTextOfLatestToast());
        // Only the default team exists, so the empty name left the server's teams unchanged.
        assertTrue(server.find.teams.size() == 1);

        ((EditText) add.findViewById(R.id.et_edit)).setText("销售部");
        click(add.findViewById(R.id.btn_submit));
        StartApp.settle();
        assertTrue(add.isFinishing());
        // This result code is what main receives below.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        boolean created = false;
        for (Map<String, Object> team : server.find.teams.values()) {
            // The |= keeps the flag true once any team matches both label and owner.
            created |= "销售部".equals(team.get("label")) && uid.equals(team.get("owner"));
        }
        assertTrue(created);

        // Robolectric does not deliver the result by itself; receiveResult passes the add screen's
        // result intent to main.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        StartApp.settle();
        // The reloaded list must now include the new team.
        List<String> shown = texts(teamList());
        assertTrue(shown.toString(), shown.contains("销售部"));
    }
}
