/*
 * Drives ApiClient.loginByUserName over HTTP against a StandInServer and records which of the two
 * callbacks fired. setUp stores the server's base URL and drops the cached client so requests go
 * to the new address; each test adds an account to the server's store and then logs in. The login
 * helper runs the main looper while it waits, so callbacks posted to it can run.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.ArrayMap;

import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.CoreHandlers;
import standin.StandInServer;

/** Logging in by user name as LoginPresenter does, over real HTTP to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StandInLoginTest {
    private StandInServer server;
    private UserInfoBean user;
    private Integer errorCode;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        UrlSelector.settings().edit().putString("server_url", server.baseUrl()).commit();
        // Cleared after the URL is committed, so the next getInstance builds a client for the new
        // base address.
        ApiClient.getInstance().clearInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void login(String userName, String password) throws InterruptedException {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userName", userName);
        // The password goes out encrypted, the same form the tests store accounts with, so the
        // server compares two encrypted strings.
        map.put("userPw", PasswordEncryptor.encrypt(password));
        map.put("deviceID", DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()));
        map.put("deviceInfo", DeviceInfo.getDeviceInfo());
        ApiClient.getInstance().loginByUserName(map).subscribeWith(new BaseNetCallback<UserInfoBean>() {
            @Override
            public void onSuccess(NewBaseData<UserInfoBean> data) {
                user = data.getData();
            }

            @Override
            public void onError(int code, String message) {
                errorCode = code;
            }
        });
        // Waits at most 1500 rounds of 10 ms, about 15 seconds, stopping at the first callback; on
        // timeout both fields stay null and the test's assertions fail.
        for (int i = 0; i < 1500 && user == null && errorCode == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void logsInWithTheAccountsPasswordAndGetsItsToken() throws Exception {
        String uid = server.store.addAccount("alice", "86", "13800000001", PasswordEncryptor.encrypt("secret1"));

        login("alice", "secret1");

        assertNull(errorCode);
        assertEquals(uid, user.getUser_uid());
        // The token returned equals the one the server's user record holds for this uid.
        assertEquals(server.store.users.get(uid).get("token"), user.getToken());
    }

    @Test
    public void aWrongPasswordIsTheServersLoginError() throws Exception {
        server.store.addAccount("bob", "86", "13800000002", PasswordEncryptor.encrypt("secret2"));

        // Right user name, another account's password: the server answers with its login-failed
        // code and onSuccess never runs.
        login("bob", "secret1");

        assertNull(user);
        assertEquals(CoreHandlers.CODE_LOGIN_FAILED, (int) errorCode);
    }
}
