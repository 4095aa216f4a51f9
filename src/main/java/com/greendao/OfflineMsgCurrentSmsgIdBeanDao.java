/*
 * Maps OfflineMsgCurrentSmsgIdBean objects to rows of the off_line_smsgid table through greenDAO.
 * Each row holds two owner strings, one message id string and a group flag under a numeric _id
 * key. createTable and dropTable manage the schema. The two bindValues overloads write an entity
 * into a statement, and readKey and the readEntity methods rebuild it from a cursor. All of them
 * depend on one column order shared across Properties, CREATE TABLE, bind indexes and cursor
 * offsets.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdelor.module_base.model.bean.database_table.OfflineMsgCurrentSmsgIdBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.net.DaoSession;

/**
 * DAO for table "off_line_smsgid".
 */
public class OfflineMsgCurrentSmsgIdBeanDao extends AbstractDao<OfflineMsgCurrentSmsgIdBean, Long> {

    /**
     * The SQL in this class spells this name out literally, so changing it means changing that
     * text too.
     */
    public static final String TABLENAME = "off_line_smsgid";

    /**
     * Properties of entity OfflineMsgCurrentSmsgIdBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Five columns at ordinals 0 to 4, each bound at its ordinal plus one, so IsGroup at
         * ordinal 4 is bound at index 5 and read at offset + 4.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property MyUid = new Property(1, String.class, "myUid", false, "MY_UID");
        public final static Property Uid_gid = new Property(2, String.class, "uid_gid", false, "UID_GID");
        public final static Property SMsgId = new Property(3, String.class, "sMsgId", false, "S_MSG_ID");
        public final static Property IsGroup = new Property(4, boolean.class, "isGroup", false, "IS_GROUP");
    }

    ;


    public OfflineMsgCurrentSmsgIdBeanDao(DaoConfig config) {
        super(config);
    }

    public OfflineMsgCurrentSmsgIdBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Used for both the table and its index, so a repeated call with true is harmless, while a
        // repeated call with false throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The unique index on UID_GID allows at most one row per non-null UID_GID regardless of
        // MY_UID; inserting a duplicate fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"off_line_smsgid\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: _id
                "\"MY_UID\" TEXT," + // 1: myUid
                "\"UID_GID\" TEXT," + // 2: uid_gid
                "\"S_MSG_ID\" TEXT," + // 3: sMsgId
                "\"IS_GROUP\" INTEGER NOT NULL );"); // 4: isGroup
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_off_line_smsgid_UID_GID " +
                "ON \"off_line_smsgid\"" +
                " (\"UID_GID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"off_line_smsgid\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OfflineMsgCurrentSmsgIdBean entity) {
        // Skipped null strings would otherwise keep the previous entity's bound values, so
        // bindings are cleared first and absent strings stay NULL.
        stmt.clearBindings();
        // _id is a primitive long and is always bound, 0 included.
        stmt.bindLong(1, entity.get_id());

        String myUid = entity.getMyUid();
        if (myUid != null) {
            stmt.bindString(2, myUid);
        }

        String uid_gid = entity.getUid_gid();
        if (uid_gid != null) {
            stmt.bindString(3, uid_gid);
        }

        String sMsgId = entity.getSMsgId();
        if (sMsgId != null) {
            stmt.bindString(4, sMsgId);
        }
        // The flag is written as 1 or 0 into a NOT NULL integer column.
        stmt.bindLong(5, entity.getIsGroup() ? 1L : 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OfflineMsgCurrentSmsgIdBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
        // same indexes.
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

        String sMsgId = entity.getSMsgId();
        if (sMsgId != null) {
            stmt.bindString(4, sMsgId);
        }
        stmt.bindLong(5, entity.getIsGroup() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the start of this entity's column slice; offset shifts it when earlier
        // columns belong to something else.
        return cursor.getLong(offset + 0);
    }

    @Override
    public OfflineMsgCurrentSmsgIdBean readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order; each string is null-checked so SQL NULL becomes null,
        // and IS_GROUP becomes true for any non-zero value.
        OfflineMsgCurrentSmsgIdBean entity = new OfflineMsgCurrentSmsgIdBean(
                cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // myUid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid_gid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sMsgId
                cursor.getShort(offset + 4) != 0 // isGroup
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OfflineMsgCurrentSmsgIdBean entity, int offset) {
        // Overwrites every field of an existing object from the same offsets the constructor form
        // uses.
        entity.set_id(cursor.getLong(offset + 0));
        entity.setMyUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid_gid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSMsgId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsGroup(cursor.getShort(offset + 4) != 0);
    }

    @Override
    public final Long updateKeyAfterInsert(OfflineMsgCurrentSmsgIdBean entity, long rowId) {
        // Stores the row ID from the insert into the entity, so later key-based updates and
        // deletes reach that row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OfflineMsgCurrentSmsgIdBean entity) {
        // A null entity returns a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfflineMsgCurrentSmsgIdBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
