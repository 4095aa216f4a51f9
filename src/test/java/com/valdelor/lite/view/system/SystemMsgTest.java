package com.valdelor.lite.view.system;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellSystemMsgA;
import com.valdelor.lite.model.bean.NotificationBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServer;

/** System messages: a notice's notification opens the list, which fetches and shows the notices. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgTest {
    /**
     * Created by the test itself; the teardown stops it.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        // Runs whether the assertions pass or fail, so a failing test still releases the server.
        server.stop();
    }

    @Test
    public void noticeNotificationOpensTheFetchedNotices() throws Exception {
        server = StandInServer.start(0, 0);
        // The notices below are addressed to the uid of the account this launch logged in.
        StartApp.launch(server, "demo");
        String uid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        server.find.addSystemMessage(uid, "系统升级", "今晚22点系统维护", "");
        server.find.addSystemMessage(uid, "新功能", "团队功能已上线", "");

        Application app = RuntimeEnvironment.getApplication();
        // Clearing the started-activity queue first means the next intent read below is the one
        // the broadcast caused, not one left over from the launch.
        shadowOf(app).clearNextStartedActivities();
        NotificationBean bean = new NotificationBean();
        // This is the type the assertion below ties to the system-message screen.
        bean.setType(2);
        app.sendBroadcast(new Intent("com.notice.myNotice").putExtra("bean", bean));
        // The receiver runs on the main looper; idling it delivers the broadcast before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShellSystemMsgA.class.getName(), started.getComponent().getClassName());

        // Building from the captured intent hands the screen whatever extras the receiver put in
        // it.
        Activity screen = Robolectric.buildActivity(ShellSystemMsgA.class, started).setup().get();
        StartApp.settle();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // An exact 720×4000 pixel measure and layout gives the list room to bind both rows as
        // children before texts() reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<String> shown = texts(list);
        // The failure message prints every text found, so a missing title shows what was there
        // instead.
        assertTrue(shown.toString(), shown.contains("系统升级") && shown.contains("新功能"));
        assertTrue(shown.toString(), shown.contains("今晚22点系统维护"));

        // the server out of reach: the list opened again shows the notices stored before
        server.stop();
        // The same intent rebuilds the screen while the server is stopped, so the body text must
        // come from the earlier fetch.
        screen = Robolectric.buildActivity(ShellSystemMsgA.class, started).setup().get();
        StartApp.settle();
        list = screen.findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        assertTrue(texts(list).toString(), texts(list).contains("今晚22点系统维护"));
    }
}
