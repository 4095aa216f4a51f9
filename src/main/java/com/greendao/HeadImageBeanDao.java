/*
 * Maps HeadImageBean objects to rows of the headimage table through greenDAO, pairing a UID string
 * with a head image file name under a numeric _id key. createTable and dropTable manage the
 * schema. The two bindValues overloads write an entity into an insert or update statement, and
 * readKey and the readEntity methods turn a cursor row back into a key or an object. All of them
 * share one column order: the Properties ordinal, the CREATE TABLE order, the bind index minus one
 * and the cursor offset must agree.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdelor.module_base.model.bean.database_table.HeadImageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.net.DaoSession;

/**
 * DAO for table "headimage".
 */
public class HeadImageBeanDao extends AbstractDao<HeadImageBean, Long> {

    /**
     * The SQL in createTable and dropTable spells the name out literally instead of using this
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "headimage";

    /**
     * Properties of entity HeadImageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor offset that readEntity uses, and the bind index is the ordinal
         * plus one, so HeadImageFileName at ordinal 2 is bound at index 3 and read at offset + 2.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property HeadImageFileName = new Property(2, String.class, "headImageFileName", false, "HEAD_IMAGE_FILE_NAME");
    }

    ;


    public HeadImageBeanDao(DaoConfig config) {
        super(config);
    }

    public HeadImageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix also guards the index creation, so a second call with true skips both
        // statements, while a second call with false fails on the existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Runs two statements in order: the table, then a unique index on UID. Inserting a second
        // row with an equal non-null UID fails with a constraint error, but SQLite treats NULLs as
        // distinct, so several rows may lack a UID.
        db.execSQL("CREATE TABLE " + constraint + "\"headimage\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: _id
                "\"UID\" TEXT," + // 1: uid
                "\"HEAD_IMAGE_FILE_NAME\" TEXT);"); // 2: headImageFileName
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_headimage_UID " +
                "ON \"headimage\"" +
                " (\"UID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"headimage\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HeadImageBean entity) {
        // Null strings are skipped rather than bound, so clearing first makes a reused statement
        // send NULL instead of the previous entity's value.
        stmt.clearBindings();
        // _id is a primitive long, so it is bound on every call, 0 included.
        stmt.bindLong(1, entity.get_id());

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String headImageFileName = entity.getHeadImageFileName();
        if (headImageFileName != null) {
            stmt.bindString(3, headImageFileName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HeadImageBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.get_id());

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String headImageFileName = entity.getHeadImageFileName();
        if (headImageFileName != null) {
            stmt.bindString(3, headImageFileName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row, so offset moves it when
        // the cursor also carries other columns in front.
        return cursor.getLong(offset + 0);
    }

    @Override
    public HeadImageBean readEntity(Cursor cursor, int offset) {
        // The string columns check isNull first so SQL NULL becomes Java null; _id is read
        // directly because its column is NOT NULL.
        HeadImageBean entity = new HeadImageBean(
                cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // headImageFileName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HeadImageBean entity, int offset) {
        entity.set_id(cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadImageFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public final Long updateKeyAfterInsert(HeadImageBean entity, long rowId) {
        // Writes the row ID returned by the insert back into the entity, so later updates and
        // deletes by key reach that row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HeadImageBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeadImageBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
