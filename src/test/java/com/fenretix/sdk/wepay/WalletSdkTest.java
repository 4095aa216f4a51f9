package com.fenretix.sdk.wepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity;
import com.welmebex.wepay.constant.Constants;
import com.welmebex.wepay.ui.activity.ValidatePwdSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.net.UrlSelector;
import standin.StandInServer;

/** The wallet SDK's screens against the stand-in wallet API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WalletSdkTest {
    private StandInServer server;
    private String walletId;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        UrlSelector.settings().edit().putString("server_url", server.baseUrl()).commit();
        walletId = openWallet(server, "张三", "110101199003071234", "13800138000", 10000, "147258");
        Constants.INSTANCE.setWalletId(walletId);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A wallet as the stand-in server keeps it after opening; balance in cents. */
    static String openWallet(StandInServer server, String name, String idCardNo, String mobile, long balance, String payPassword) {
        String walletId = "W" + server.store.nextId();
        Map<String, Object> wallet = new java.util.LinkedHashMap<>();
        wallet.put("walletId", walletId);
        wallet.put("userUid", server.store.nextId());
        wallet.put("userRealName", name);
        wallet.put("idCardNo", idCardNo);
        wallet.put("mobile", mobile);
        wallet.put("balance", balance);
        wallet.put("payPassword", payPassword);
        wallet.put("cards", new java.util.ArrayList<>());
        server.wallet.wallets.put(walletId, wallet);
        return walletId;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** W14: the merchant asks the wallet to check the pay password; a wrong one gets the API's cause. */
    @Test
    public void validatePayPassword() throws Exception {
        ValidatePwdSettingActivity start = Robolectric.buildActivity(ValidatePwdSettingActivity.class).setup().get();
        start.findViewById(R.id.confirm).performClick();
        Intent intent = nextStarted(start);
        assertEquals(CheckPwdActivity.class.getName(), intent.getComponent().getClassName());

        CheckPwdActivity check = Robolectric.buildActivity(CheckPwdActivity.class, intent).setup().get();
        assertEquals("验证密码", ((TextView) check.findViewById(R.id.webox_toolbar_name)).getText().toString());
        ((EditText) check.findViewById(R.id.webox_edit_pwd)).setText("111111");
        check.findViewById(R.id.webox_btn_pwd_next).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("支付密码错误", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.dismiss();

        ((EditText) check.findViewById(R.id.webox_edit_pwd)).setText("147258");
        check.findViewById(R.id.webox_btn_pwd_next).performClick();
        waitFor(() -> "确认密码成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(check.isFinishing());
    }
}
