/*
 * Entry point to the greenDAO schema. It knows the eight entity DAOs, creates or drops their
 * tables in one fixed order, and opens DaoSessions that share its database and per-DAO config map.
 * The same eight DAOs appear in createAllTables, dropAllTables, the constructor and DaoSession,
 * and those lists must stay in step. OpenHelper builds every table in onCreate and leaves
 * onUpgrade to subclasses.
 */
package app.net;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.ConversationBeanDao;
import com.greendao.FriendBeanDao;
import com.greendao.GroupBeanDao;
import com.greendao.HeadImageBeanDao;
import com.greendao.HistoryMsgBeanTaskDao;
import com.greendao.OfflineMsgCurrentSmsgIdBeanDao;
import com.greendao.OfflineMsgTaskInfoBeanDao;
import com.greendao.UserInfoBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the local database: the schema of the com.greendao tables and the sessions
 * over them.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to both the master and OpenHelper. Raising it makes Android call onUpgrade, which
     * DatabaseHelper handles by dropping all tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists false, as onCreate passes it, creating a table that already exists fails.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ConversationBeanDao.createTable(db, ifNotExists);
        FriendBeanDao.createTable(db, ifNotExists);
        GroupBeanDao.createTable(db, ifNotExists);
        HeadImageBeanDao.createTable(db, ifNotExists);
        HistoryMsgBeanTaskDao.createTable(db, ifNotExists);
        OfflineMsgCurrentSmsgIdBeanDao.createTable(db, ifNotExists);
        OfflineMsgTaskInfoBeanDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, absent tables are skipped instead of failing.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        ConversationBeanDao.dropTable(db, ifExists);
        FriendBeanDao.dropTable(db, ifExists);
        GroupBeanDao.dropTable(db, ifExists);
        HeadImageBeanDao.dropTable(db, ifExists);
        HistoryMsgBeanTaskDao.dropTable(db, ifExists);
        OfflineMsgCurrentSmsgIdBeanDao.dropTable(db, ifExists);
        OfflineMsgTaskInfoBeanDao.dropTable(db, ifExists);
        UserInfoBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android SQLiteDatabase in greenDAO's StandardDatabase.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which every session clones per DAO.
        registerDaoClass(ConversationBeanDao.class);
        registerDaoClass(FriendBeanDao.class);
        registerDaoClass(GroupBeanDao.class);
        registerDaoClass(HeadImageBeanDao.class);
        registerDaoClass(HistoryMsgBeanTaskDao.class);
        registerDaoClass(OfflineMsgCurrentSmsgIdBeanDao.class);
        registerDaoClass(OfflineMsgTaskInfoBeanDao.class);
        registerDaoClass(UserInfoBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses Session identity scope, so one loaded row maps to one object
        // within that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // IdentityScopeType.None gives a session that caches no entities.
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates all tables when the database is first made. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
