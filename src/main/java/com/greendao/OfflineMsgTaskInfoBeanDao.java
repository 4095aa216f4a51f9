/*
 * Maps OfflineMsgTaskInfoBean objects to rows of the offline_task_info table through greenDAO.
 * Each row holds owner and message id strings, an int page, a group flag and a long count under a
 * numeric _id key. createTable and dropTable manage the schema. The two bindValues overloads write
 * an entity into a statement, and readKey and the readEntity methods read it back. Here the
 * numeric columns are interleaved with the strings, so every bind index and cursor offset must
 * follow the ordinal order exactly, not a grouping by type.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdelor.module_base.model.bean.database_table.OfflineMsgTaskInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.net.DaoSession;

/**
 * DAO for table "offline_task_info".
 */
public class OfflineMsgTaskInfoBeanDao extends AbstractDao<OfflineMsgTaskInfoBean, Long> {

    /**
     * The SQL in this class repeats this name literally instead of using the constant.
     */
    public static final String TABLENAME = "offline_task_info";

    /**
     * Properties of entity OfflineMsgTaskInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Eight columns at ordinals 0 to 7, each bound at its ordinal plus one. Page at ordinal 3
         * is bound at index 4 between the strings, and Count at ordinal 7 at index 8.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property MyUid = new Property(1, String.class, "myUid", false, "MY_UID");
        public final static Property Uid_gid = new Property(2, String.class, "uid_gid", false, "UID_GID");
        public final static Property Page = new Property(3, int.class, "page", false, "PAGE");
        public final static Property SMsgId = new Property(4, String.class, "sMsgId", false, "S_MSG_ID");
        public final static Property EndmsgId = new Property(5, String.class, "endmsgId", false, "ENDMSG_ID");
        public final static Property IsGroup = new Property(6, boolean.class, "isGroup", false, "IS_GROUP");
        public final static Property Count = new Property(7, long.class, "count", false, "COUNT");
    }

    ;


    public OfflineMsgTaskInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public OfflineMsgTaskInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // This prefix covers the index statement as well, so calling again with true changes
        // nothing, while calling again with false throws on the existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The unique index on UID_GID permits one row per non-null UID_GID, whatever MY_UID holds;
        // a second insert with the same value fails.
        db.execSQL("CREATE TABLE " + constraint + "\"offline_task_info\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: _id
                "\"MY_UID\" TEXT," + // 1: myUid
                "\"UID_GID\" TEXT," + // 2: uid_gid
                "\"PAGE\" INTEGER NOT NULL ," + // 3: page
                "\"S_MSG_ID\" TEXT," + // 4: sMsgId
                "\"ENDMSG_ID\" TEXT," + // 5: endmsgId
                "\"IS_GROUP\" INTEGER NOT NULL ," + // 6: isGroup
                "\"COUNT\" INTEGER NOT NULL );"); // 7: count
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_offline_task_info_UID_GID " +
                "ON \"offline_task_info\"" +
                " (\"UID_GID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"offline_task_info\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OfflineMsgTaskInfoBean entity) {
        // Nullable strings are bound only when present, so clearing first makes skipped parameters
        // NULL instead of left over from the last entity.
        stmt.clearBindings();
        // _id is a primitive long and is bound on every call, 0 included.
        stmt.bindLong(1, entity.get_id());

        String myUid = entity.getMyUid();
        if (myUid != null) {
            stmt.bindString(2, myUid);
        }

        String uid_gid = entity.getUid_gid();
        if (uid_gid != null) {
            stmt.bindString(3, uid_gid);
        }
        // page is a primitive int in a NOT NULL column, so it is bound with no null check, at
        // index 4 between the two string groups.
        stmt.bindLong(4, entity.getPage());

        String sMsgId = entity.getSMsgId();
        if (sMsgId != null) {
            stmt.bindString(5, sMsgId);
        }

        String endmsgId = entity.getEndmsgId();
        if (endmsgId != null) {
            stmt.bindString(6, endmsgId);
        }
        // The flag is written as 1 or 0, and readEntity reads any non-zero value back as true.
        stmt.bindLong(7, entity.getIsGroup() ? 1L : 0L);
        // count is bound as a full long, and readEntity reads it back with getLong, so values
        // beyond the int range survive the round trip.
        stmt.bindLong(8, entity.getCount());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OfflineMsgTaskInfoBean entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; changes
        // must be made in both.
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
        stmt.bindLong(4, entity.getPage());

        String sMsgId = entity.getSMsgId();
        if (sMsgId != null) {
            stmt.bindString(5, sMsgId);
        }

        String endmsgId = entity.getEndmsgId();
        if (endmsgId != null) {
            stmt.bindString(6, endmsgId);
        }
        stmt.bindLong(7, entity.getIsGroup() ? 1L : 0L);
        stmt.bindLong(8, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice, shifted by offset when other columns
        // precede it.
        return cursor.getLong(offset + 0);
    }

    @Override
    public OfflineMsgTaskInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order. The strings are null-checked, page is read with getInt,
        // the flag is non-zero-means-true, and count is read with getLong.
        OfflineMsgTaskInfoBean entity = new OfflineMsgTaskInfoBean(
                cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // myUid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid_gid
                cursor.getInt(offset + 3), // page
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sMsgId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // endmsgId
                cursor.getShort(offset + 6) != 0, // isGroup
                cursor.getLong(offset + 7) // count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OfflineMsgTaskInfoBean entity, int offset) {
        // Refills an existing object from the same offsets as the constructor form; keep the two
        // in step when columns change.
        entity.set_id(cursor.getLong(offset + 0));
        entity.setMyUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid_gid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPage(cursor.getInt(offset + 3));
        entity.setSMsgId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndmsgId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsGroup(cursor.getShort(offset + 6) != 0);
        entity.setCount(cursor.getLong(offset + 7));
    }

    @Override
    public final Long updateKeyAfterInsert(OfflineMsgTaskInfoBean entity, long rowId) {
        // Writes the row ID from the insert into the entity so later key-based updates and deletes
        // address that row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OfflineMsgTaskInfoBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfflineMsgTaskInfoBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
