/*
 * Maps HistoryMsgBeanTask objects to rows of the history_msg table through greenDAO. Each row
 * holds two owner strings, two message id strings, a page number and two flags under a numeric _id
 * key. createTable and dropTable manage the schema. The paired bindValues overloads write an
 * entity into a statement, and readKey and the readEntity methods read a cursor row back. All of
 * them rely on one shared column order, so a column added or moved must change the Properties, the
 * CREATE TABLE text, both bind methods and both read methods together.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdelor.module_base.model.bean.database_table.HistoryMsgBeanTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.net.DaoSession;

/**
 * DAO for table "history_msg".
 */
public class HistoryMsgBeanTaskDao extends AbstractDao<HistoryMsgBeanTask, Long> {

    /**
     * The SQL below repeats this name literally rather than reading the constant.
     */
    public static final String TABLENAME = "history_msg";

    /**
     * Properties of entity HistoryMsgBeanTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Eight columns at ordinals 0 to 7. The bind index is always the ordinal plus one, so
         * IsEnable at ordinal 7 is bound at index 8 and read at offset + 7.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property MyUid = new Property(1, String.class, "myUid", false, "MY_UID");
        public final static Property Uid_gid = new Property(2, String.class, "uid_gid", false, "UID_GID");
        public final static Property SMsgIdOne = new Property(3, String.class, "sMsgIdOne", false, "S_MSG_ID_ONE");
        public final static Property SMsgIdTwo = new Property(4, String.class, "sMsgIdTwo", false, "S_MSG_ID_TWO");
        public final static Property Page = new Property(5, int.class, "page", false, "PAGE");
        public final static Property IsGroup = new Property(6, boolean.class, "isGroup", false, "IS_GROUP");
        public final static Property IsEnable = new Property(7, boolean.class, "isEnable", false, "IS_ENABLE");
    }

    ;


    public HistoryMsgBeanTaskDao(DaoConfig config) {
        super(config);
    }

    public HistoryMsgBeanTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards the index statement too, so a repeated call with true does
        // nothing, while a repeated call with false throws on the existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The unique index covers UID_GID alone, not MY_UID, so two rows with the same UID_GID but
        // different MY_UID values still collide on insert. Rows with a NULL UID_GID do not
        // collide, since SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"history_msg\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: _id
                "\"MY_UID\" TEXT," + // 1: myUid
                "\"UID_GID\" TEXT," + // 2: uid_gid
                "\"S_MSG_ID_ONE\" TEXT," + // 3: sMsgIdOne
                "\"S_MSG_ID_TWO\" TEXT," + // 4: sMsgIdTwo
                "\"PAGE\" INTEGER NOT NULL ," + // 5: page
                "\"IS_GROUP\" INTEGER NOT NULL ," + // 6: isGroup
                "\"IS_ENABLE\" INTEGER NOT NULL );"); // 7: isEnable
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_history_msg_UID_GID " +
                "ON \"history_msg\"" +
                " (\"UID_GID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"history_msg\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HistoryMsgBeanTask entity) {
        // Nullable strings are only bound when present, so clearing first leaves skipped
        // parameters as NULL instead of the previous entity's values.
        stmt.clearBindings();
        // _id is a primitive long and is bound on every call, including 0 for an entity not yet
        // given a row ID.
        stmt.bindLong(1, entity.get_id());

        String myUid = entity.getMyUid();
        if (myUid != null) {
            stmt.bindString(2, myUid);
        }

        String uid_gid = entity.getUid_gid();
        if (uid_gid != null) {
            stmt.bindString(3, uid_gid);
        }

        String sMsgIdOne = entity.getSMsgIdOne();
        if (sMsgIdOne != null) {
            stmt.bindString(4, sMsgIdOne);
        }

        String sMsgIdTwo = entity.getSMsgIdTwo();
        if (sMsgIdTwo != null) {
            stmt.bindString(5, sMsgIdTwo);
        }
        // page and both flags come from primitives and fill NOT NULL columns, so they are bound
        // without a null check.
        stmt.bindLong(6, entity.getPage());
        // Booleans are stored as 1 or 0; readEntity turns any non-zero stored value back into
        // true.
        stmt.bindLong(7, entity.getIsGroup() ? 1L : 0L);
        stmt.bindLong(8, entity.getIsEnable() ? 1L : 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HistoryMsgBeanTask entity) {
        // Same bindings as the DatabaseStatement overload, one for each statement type; a new
        // column must be added to both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.get_id());

        String myUid = entity.getMyUid();
        if (myUid != null) {
            stmt.bindString(2, myUid);
        }

        String uid_gid = entity.getUid_gid();
        if (uid_gid != null) {
            stmt.bindString(3, uid_gid);
        }

        String sMsgIdOne = entity.getSMsgIdOne();
        if (sMsgIdOne != null) {
            stmt.bindString(4, sMsgIdOne);
        }

        String sMsgIdTwo = entity.getSMsgIdTwo();
        if (sMsgIdTwo != null) {
            stmt.bindString(5, sMsgIdTwo);
        }
        stmt.bindLong(6, entity.getPage());
        stmt.bindLong(7, entity.getIsGroup() ? 1L : 0L);
        stmt.bindLong(8, entity.getIsEnable() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's slice, shifted by offset when other
        // columns come first.
        return cursor.getLong(offset + 0);
    }

    @Override
    public HistoryMsgBeanTask readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinal order. Strings go through isNull so SQL NULL
        // stays null, while the NOT NULL numeric columns are read directly.
        HistoryMsgBeanTask entity = new HistoryMsgBeanTask(
                cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // myUid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid_gid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sMsgIdOne
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sMsgIdTwo
                cursor.getInt(offset + 5), // page
                cursor.getShort(offset + 6) != 0, // isGroup
                cursor.getShort(offset + 7) != 0 // isEnable
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryMsgBeanTask entity, int offset) {
        // Refills an existing object in place using the same offsets as the constructor form; the
        // two must stay in step.
        entity.set_id(cursor.getLong(offset + 0));
        entity.setMyUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid_gid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSMsgIdOne(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSMsgIdTwo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPage(cursor.getInt(offset + 5));
        // A stored 1 reads as true and 0 as false, matching the 1L/0L written by bindValues.
        entity.setIsGroup(cursor.getShort(offset + 6) != 0);
        entity.setIsEnable(cursor.getShort(offset + 7) != 0);
    }

    @Override
    public final Long updateKeyAfterInsert(HistoryMsgBeanTask entity, long rowId) {
        // Copies the row ID from the insert into the entity so later updates and deletes by key
        // find the new row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryMsgBeanTask entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryMsgBeanTask entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
