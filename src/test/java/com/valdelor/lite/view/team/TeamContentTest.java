package com.valdelor.lite.view.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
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
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

/** L92: a team's member screen from the teams tab: its members, edit mode and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class TeamContentTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    @Test
    public void editModeSelectsMembersAfterRefusingToDeleteTheDefaultTeamOrMoveNobody() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String uid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        String amy = server.store.addAccount("amy", "86", "", "");
        server.store.users.get(amy).put("parent_id", uid);

        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
        StartApp.settle();
        // rows: the stats header, the default team, the "new team" tile
        laidOut(main.findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ShellTeamContentA.class.getName(), started.getComponent().getClassName());
        Activity team = Robolectric.buildActivity(ShellTeamContentA.class, started).setup().get();
        StartApp.settle();
        RecyclerView members = laidOut(team.findViewById(R.id.rv_content));
        assertEquals(2, members.getAdapter().getItemCount());

        // edit mode (the title bar's "编辑"); the default team cannot be deleted
        team.findViewById(R.id.base_right_subtitle).performClick();
        StartApp.settle();
        team.findViewById(R.id.btn_delete_this).performClick();
        assertEquals("默认团队不能删除", ShadowToast.getTextOfLatestToast());

        team.findViewById(R.id.b_move_member).performClick();
        assertEquals("请选择要移动的成员", ShadowToast.getTextOfLatestToast());

        laidOut(members).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_layout).performClick();
        assertEquals("移动成员1人", ((TextView) team.findViewById(R.id.b_move_member)).getText().toString());
        assertEquals(amy + ",", ((TeamContentAdapter) members.getAdapter()).getSelectedUids());
    }
}
