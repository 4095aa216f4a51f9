/*
 * Runs the QR scanner under Robolectric. camera() logs jack01 in, presses the Me tab's scan
 * button, builds the scanner screen from the intent that was started, and returns its ZXingView.
 * Each test encodes a string with QRCodeEncoder and hands the bitmap to decodeQRCode in place of a
 * camera frame. It then checks which screen the app starts, and with which extras, and builds that
 * screen from the intent. Each test starts its own StandInServer and stops it in finally.
 */
package com.valdelor.lite.view.conversation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellConfirmedIntoGroupA;
import com.valdelor.lite.shell.ShellFriendDetailA;
import com.valdelor.lite.shell.ShellScanA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /** The Me tab's scan button opens the scanner; a code that is no card is refused, another user's card opens their profile. */
    @Test
    public void scanningAUserCardOpensTheProfile() throws Exception {
        StandInServer server = StandInServer.start(0, 0);
        try {
            // ivy01 owns the card; her wallet_address W321 is the same value that the scanned card
            // carries as userid.
            String uid = server.store.addAccount("ivy01", "86", "", "");
            server.store.users.get(uid).put("wallet_address", "W321");
            ZXingView camera = camera(server);
            // "hello" is not a card in the app's form, so the app refuses it with a toast and
            // opens nothing.
            camera.decodeQRCode(QRCodeEncoder.syncEncodeQRCode("hello", 300));
            StartApp.settle();
            assertEquals("二维码不符合规定，请重新扫码", ShadowToast.getTextOfLatestToast());

            camera.decodeQRCode(QRCodeEncoder.syncEncodeQRCode(
                    "{\"sever\":\"127.0.0.1:" + server.httpPort() + "\",\"type\":0,\"userid\":\"W321\"}", 300));
            // The wallet extra passed to the profile is the card's userid.
            Intent profile = Screens.opened(ShellFriendDetailA.class);
            assertEquals("W321", profile.getStringExtra("wallet"));
            // Building the profile screen from that intent checks that it can start with only what
            // the scanner passed.
            Robolectric.buildActivity(ShellFriendDetailA.class, profile).setup();
        } finally {
            server.stop();
        }
    }

    /** "jack01" logged in, the Me tab's scan button tapped: the scanner's camera view. */
    private static ZXingView camera(StandInServer server) throws Exception {
        // Granting camera and audio up front keeps the scanner from asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity main = StartApp.launch(server, "jack01");
        // The logged-in user's own wallet becomes W123, a value other than the card's W321.
        LiteApplication.getInstance().getUserInfoBean().setWallet_address("W123");
        // Child 4 of the tab group is the Me tab.
        Screens.click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        Screens.click(main.findViewById(R.id.cd_image));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShellScanA.class.getName(), open.getComponent().getClassName());
        ShellScanA scan = Robolectric.buildActivity(ShellScanA.class, open).setup().get();
        // the camera is a device: its view is handed the pictures it would see
        return scan.findViewById(R.id.zxing);
    }

    /**
     * A group's QR card, in the form the app draws it (its guide address, type, token), opens the invitation;
     * the group asks for 入群验证, so joining asks for a reason, and 发送 leaves the request with it for the owner.
     */
    @Test
    public void scanningAGroupCardOpensTheInvitation() throws Exception {
        StandInServer server = StandInServer.start(0, 0);
        try {
            String owner = server.store.addAccount("ivy01", "86", "", "");
            // The group starts with its owner as its only member.
            String gid = server.groups.newGroup(owner, Collections.singletonList(owner));
            // isNeedVerify 1 is what makes joining ask for a reason.
            server.groups.groups.get(gid).put("isNeedVerify", 1);
            // the card the owner's app stored (GroupQrCodePresenter), under its token
            server.groups.cards.put("77", "{\"type\":3,\"gid\":\"" + gid + "\",\"userid\":\"" + owner + "\",\"token\":\"1\"}");
            camera(server).decodeQRCode(QRCodeEncoder.syncEncodeQRCode(server.baseUrl() + "group/3/77", 300));
            Intent invitation = Screens.opened(ShellConfirmedIntoGroupA.class);
            assertEquals(gid, invitation.getStringExtra("gid"));
            assertEquals(owner, invitation.getStringExtra("address"));
            ShellConfirmedIntoGroupA card = Robolectric.buildActivity(ShellConfirmedIntoGroupA.class, invitation).setup().get();
            // The invitation loads from the server, so the join button is pressed only once it is
            // there.
            Screens.await(() -> card.invitation != null);
            Screens.click(card.findViewById(R.id.join_button));
            Dialog verify = ShadowDialog.getLatestDialog();
            ((EditText) verify.findViewById(R.id.verify_edit)).setText("我是ivy的同学");
            Screens.click(verify.findViewById(R.id.verify_confirm));
            // The request reaches the server asynchronously; it must carry the typed reason as
            // desc and jack01's uid as its only user.
            Screens.await(() -> !server.groups.requests.isEmpty());
            assertEquals("我是ivy的同学", server.groups.requests.get(0).get("desc"));
            assertEquals(List.of(server.store.findUser("userName", "jack01").get("user_uid")), server.groups.requests.get(0).get("users"));
        } finally {
            server.stop();
        }
    }
}
