/*
 * Walks from the teams tab to the default team's member screen and on to its invitation card,
 * using clicks and the intents taken from each activity's started queue. The card is checked for
 * the team's name and a QR drawable. After copying, the clipboard must carry type 2 and the same
 * teamId extra that the member screen passed. Saving the picture must end in a started ACTION_VIEW
 * intent for an image type, found by waiting on the card's started queue. Native graphics mode
 * lets the QR image and the saved picture be drawn by real rendering.
 */
package com.valdelor.lite.view.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valdelor.lite.Screens;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellTeamContentA;
import com.valdelor.lite.shell.ShellTeamInviteCardA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * A team's invitation card: its QR code carries the team card, the link is copied, and the
 * card saved as a picture (drawn and read back by the platform's native graphics) opens in a viewer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamInviteCardTest {
    /**
     * Started inside the test; the teardown stops it.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** The list as the screen lays it out, once it shows its rows. */
    private static RecyclerView laidOut(RecyclerView list) throws InterruptedException {
        // Waits until the list has rows and no pending layout, so lookups by position return view
        // holders.
        Screens.await(() -> list.getChildCount() > 0 && !list.isLayoutRequested());
        return list;
    }

    @Test
    public void cardShowsTheTeamsQrCodeAndCopiesItsContent() throws Exception {
        server = StandInServer.start(0, 0);
        Activity main = StartApp.launch(server, "demo");
        // Child 2 of the tab group is the teams tab.
        Screens.click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(2));
        StartApp.settle();
        // Position 1 is the default team's row, after the stats header at position 0.
        Screens.click(laidOut(main.findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(1).itemView);
        // The intent main started is handed straight to the member screen's builder.
        Activity team = Robolectric.buildActivity(ShellTeamContentA.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StartApp.settle();
        Screens.click(team.findViewById(R.id.ll_team_card));
        Intent started = shadowOf(team).getNextStartedActivity();
        assertEquals(ShellTeamInviteCardA.class.getName(), started.getComponent().getClassName());
        // Kept to compare with the teamID inside the copied text.
        String teamId = started.getStringExtra("teamId");

        Activity card = Robolectric.buildActivity(ShellTeamInviteCardA.class, started).setup().get();
        StartApp.settle();
        assertEquals("默认团队", ((TextView) card.findViewById(R.id.tv_team_name)).getText().toString());
        // A non-null drawable only shows that an image was set; its QR content is not decoded
        // here.
        assertNotNull(((ImageView) card.findViewById(R.id.iv_er_code)).getDrawable());

        Screens.click(card.findViewById(R.id.btn_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Reads the first item of the primary clip that the copy button wrote to the platform
        // clipboard.
        String copied = ((ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // Substring checks on the copied JSON: for a teamId t, the clip must hold "teamID":"t" and
        // "type":2, in any key order.
        assertTrue(copied, copied.contains("\"type\":2") && copied.contains("\"teamID\":\"" + teamId + "\""));

        Screens.click(card.findViewById(R.id.tv_save_pic));
        // A one-element array lets the lambda store the intent it finds, since a local captured by
        // a lambda must be effectively final.
        Intent[] viewer = new Intent[1];
        // Saving finishes later than the click, so the test waits for the viewer's intent instead
        // of reading the queue once.
        Screens.await(() -> (viewer[0] = shadowOf(card).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("image/*", viewer[0].getType());
    }
}
