/*
 * Opens the greenDAO session through DatabaseUtil on a bare Application, with no app start-up. It
 * writes one UserInfoBean and queries it back by user_uid to check that the nickname, token and
 * man flag were stored.
 */
package com.valdelor.module_base.model.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.greendao.UserInfoBeanDao;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.net.DaoSession;

/** The app's database opens and the user table keeps what is written to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseUtilTest {

    @Test
    public void userRowIsWrittenAndReadBackByUid() {
        DaoSession session = DatabaseUtil.getInstance().init(RuntimeEnvironment.getApplication());
        UserInfoBeanDao dao = session.getUserInfoBeanDao();
        UserInfoBean user = new UserInfoBean();
        user.setId(1);
        user.setUser_uid("u100");
        user.setNickname("小明");
        user.setToken("t-1");
        user.setMan(true);
        dao.insert(user);
        // detachAll empties the DAO's identity scope, so the query below builds a new entity from
        // the database instead of handing back the object that was inserted.
        dao.detachAll();

        // unique() returns the single row with this uid; more than one match would throw, and none
        // would leave read null and fail on the next line.
        UserInfoBean read = dao.queryBuilder().where(UserInfoBeanDao.Properties.User_uid.eq("u100")).unique();
        assertEquals("小明", read.getNickname());
        assertEquals("t-1", read.getToken());
        assertTrue(read.getMan());
    }
}
