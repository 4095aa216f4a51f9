/*
 * Maps FriendBean objects to rows of the SQLite table "friend" and back, for use through the
 * greenDAO base class. Each of the eighteen columns has a fixed ordinal. That ordinal ties
 * together the Properties constants, the column order in createTable, the 1-based bind index in
 * both bindValues overloads and the cursor offset in readKey and both readEntity methods. The
 * string column USER_UID is the primary key, so the key accessors return it and inserts never take
 * a key from the SQLite row id. Booleans are stored as INTEGER 1 or 0, and nullable strings travel
 * as SQL NULL in both directions.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdelor.module_base.model.bean.database_table.FriendBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.net.DaoSession;

/**
 * DAO for table "friend".
*/
public class FriendBeanDao extends AbstractDao<FriendBean, String> {

    /**
     * Name of the table these rows live in; createTable and dropTable spell out the quoted
     * "friend" literal themselves instead of reading this constant, so a rename must touch all
     * three.
     */
    public static final String TABLENAME = "friend";

    /**
     * Properties of entity FriendBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity field name, primary-key flag and column name.
         * The ordinal must equal the column's position in createTable, since bindValues binds at
         * ordinal + 1 and readEntity reads at offset + ordinal. This is the only property flagged
         * as the key.
         */
        public final static Property User_uid = new Property(0, String.class, "user_uid", true, "USER_UID");
        public final static Property My_id = new Property(1, String.class, "my_id", false, "MY_ID");
        /**
         * Primitive-typed properties such as this one map to NOT NULL INTEGER columns, which is
         * why readEntity reads them without an isNull check.
         */
        public final static Property LiveStatus = new Property(2, int.class, "liveStatus", false, "LIVE_STATUS");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        /**
         * Stored as 1 or 0. With ordinal 4, bindValues writes it at index 5, and readEntity reads
         * getShort(offset + 4) and maps any non-zero value to true.
         */
        public final static Property Online = new Property(4, boolean.class, "online", false, "ONLINE");
        public final static Property UserAvatarFileName = new Property(5, String.class, "userAvatarFileName", false, "USER_AVATAR_FILE_NAME");
        public final static Property User_mail = new Property(6, String.class, "user_mail", false, "USER_MAIL");
        public final static Property User_sex = new Property(7, String.class, "user_sex", false, "USER_SEX");
        public final static Property WhatsUp = new Property(8, String.class, "whatsUp", false, "WHATS_UP");
        public final static Property Nickname_pinyin = new Property(9, String.class, "nickname_pinyin", false, "NICKNAME_PINYIN");
        public final static Property AllowAddFriends = new Property(10, boolean.class, "allowAddFriends", false, "ALLOW_ADD_FRIENDS");
        public final static Property Forbid = new Property(11, boolean.class, "forbid", false, "FORBID");
        public final static Property Msg_no_promt = new Property(12, String.class, "msg_no_promt", false, "MSG_NO_PROMT");
        public final static Property Msg_top = new Property(13, String.class, "msg_top", false, "MSG_TOP");
        public final static Property Remarks = new Property(14, String.class, "remarks", false, "REMARKS");
        public final static Property Desc2 = new Property(15, String.class, "desc2", false, "DESC2");
        public final static Property Remarks_pinyin = new Property(16, String.class, "remarks_pinyin", false, "REMARKS_PINYIN");
        /**
         * The last ordinal is 17, so a full row has 18 columns and bindValues ends at index 18.
         */
        public final static Property SnapchatExpireTime = new Property(17, long.class, "snapchatExpireTime", false, "SNAPCHAT_EXPIRE_TIME");
    }


    /**
     * Builds the DAO from the table configuration alone, passing no session to the base class.
     */
    public FriendBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the base class.
     */
    public FriendBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement, so with ifNotExists both statements
        // do nothing on a database that already has them; without it a second call fails because
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the ordinals used by every other method. The unique index
        // created next covers the pair USER_UID and MY_ID, so no two rows may share both values.
        db.execSQL("CREATE TABLE " + constraint + "\"friend\" (" + //
                "\"USER_UID\" TEXT PRIMARY KEY NOT NULL ," + // 0: user_uid
                "\"MY_ID\" TEXT," + // 1: my_id
                "\"LIVE_STATUS\" INTEGER NOT NULL ," + // 2: liveStatus
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"ONLINE\" INTEGER NOT NULL ," + // 4: online
                "\"USER_AVATAR_FILE_NAME\" TEXT," + // 5: userAvatarFileName
                "\"USER_MAIL\" TEXT," + // 6: user_mail
                "\"USER_SEX\" TEXT," + // 7: user_sex
                "\"WHATS_UP\" TEXT," + // 8: whatsUp
                "\"NICKNAME_PINYIN\" TEXT," + // 9: nickname_pinyin
                "\"ALLOW_ADD_FRIENDS\" INTEGER NOT NULL ," + // 10: allowAddFriends
                "\"FORBID\" INTEGER NOT NULL ," + // 11: forbid
                "\"MSG_NO_PROMT\" TEXT," + // 12: msg_no_promt
                "\"MSG_TOP\" TEXT," + // 13: msg_top
                "\"REMARKS\" TEXT," + // 14: remarks
                "\"DESC2\" TEXT," + // 15: desc2
                "\"REMARKS_PINYIN\" TEXT," + // 16: remarks_pinyin
                "\"SNAPCHAT_EXPIRE_TIME\" INTEGER NOT NULL );"); // 17: snapchatExpireTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_friend_USER_UID_MY_ID ON \"friend\"" +
                " (\"USER_UID\" ASC,\"MY_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"friend\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FriendBean entity) {
        // Parameters left unbound are NULL in SQLite, so clearing first is what turns a null
        // string field into SQL NULL. Without it, a statement reused from a previous entity would
        // keep that entity's value for any column this entity leaves null.
        stmt.clearBindings();
 
        String user_uid = entity.getUser_uid();
        if (user_uid != null) {
            // The index is ordinal + 1 because statement parameters are 1-based. A null key stays
            // unbound, and the NOT NULL primary key then rejects the row.
            stmt.bindString(1, user_uid);
        }
 
        String my_id = entity.getMy_id();
        if (my_id != null) {
            stmt.bindString(2, my_id);
        }
        // Primitive fields are bound unconditionally because their columns are NOT NULL.
        stmt.bindLong(3, entity.getLiveStatus());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        // The boolean becomes 1L or 0L, the form readEntity turns back into a boolean with != 0.
        stmt.bindLong(5, entity.getOnline() ? 1L: 0L);
 
        String userAvatarFileName = entity.getUserAvatarFileName();
        if (userAvatarFileName != null) {
            stmt.bindString(6, userAvatarFileName);
        }
 
        String user_mail = entity.getUser_mail();
        if (user_mail != null) {
            stmt.bindString(7, user_mail);
        }
 
        String user_sex = entity.getUser_sex();
        if (user_sex != null) {
            stmt.bindString(8, user_sex);
        }
 
        String whatsUp = entity.getWhatsUp();
        if (whatsUp != null) {
            stmt.bindString(9, whatsUp);
        }
 
        String nickname_pinyin = entity.getNickname_pinyin();
        if (nickname_pinyin != null) {
            stmt.bindString(10, nickname_pinyin);
        }
        stmt.bindLong(11, entity.getAllowAddFriends() ? 1L: 0L);
        stmt.bindLong(12, entity.getForbid() ? 1L: 0L);
 
        String msg_no_promt = entity.getMsg_no_promt();
        if (msg_no_promt != null) {
            stmt.bindString(13, msg_no_promt);
        }
 
        String msg_top = entity.getMsg_top();
        if (msg_top != null) {
            stmt.bindString(14, msg_top);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(15, remarks);
        }
 
        String desc2 = entity.getDesc2();
        if (desc2 != null) {
            stmt.bindString(16, desc2);
        }
 
        String remarks_pinyin = entity.getRemarks_pinyin();
        if (remarks_pinyin != null) {
            stmt.bindString(17, remarks_pinyin);
        }
        // Final parameter, index 18, matching ordinal 17.
        stmt.bindLong(18, entity.getSnapchatExpireTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FriendBean entity) {
        // Same binding as the DatabaseStatement overload, but for the Android statement type. The
        // two bodies must change together, or rows written through one path would read back
        // differently.
        stmt.clearBindings();
 
        String user_uid = entity.getUser_uid();
        if (user_uid != null) {
            stmt.bindString(1, user_uid);
        }
 
        String my_id = entity.getMy_id();
        if (my_id != null) {
            stmt.bindString(2, my_id);
        }
        stmt.bindLong(3, entity.getLiveStatus());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        stmt.bindLong(5, entity.getOnline() ? 1L: 0L);
 
        String userAvatarFileName = entity.getUserAvatarFileName();
        if (userAvatarFileName != null) {
            stmt.bindString(6, userAvatarFileName);
        }
 
        String user_mail = entity.getUser_mail();
        if (user_mail != null) {
            stmt.bindString(7, user_mail);
        }
 
        String user_sex = entity.getUser_sex();
        if (user_sex != null) {
            stmt.bindString(8, user_sex);
        }
 
        String whatsUp = entity.getWhatsUp();
        if (whatsUp != null) {
            stmt.bindString(9, whatsUp);
        }
 
        String nickname_pinyin = entity.getNickname_pinyin();
        if (nickname_pinyin != null) {
            stmt.bindString(10, nickname_pinyin);
        }
        stmt.bindLong(11, entity.getAllowAddFriends() ? 1L: 0L);
        stmt.bindLong(12, entity.getForbid() ? 1L: 0L);
 
        String msg_no_promt = entity.getMsg_no_promt();
        if (msg_no_promt != null) {
            stmt.bindString(13, msg_no_promt);
        }
 
        String msg_top = entity.getMsg_top();
        if (msg_top != null) {
            stmt.bindString(14, msg_top);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(15, remarks);
        }
 
        String desc2 = entity.getDesc2();
        if (desc2 != null) {
            stmt.bindString(16, desc2);
        }
 
        String remarks_pinyin = entity.getRemarks_pinyin();
        if (remarks_pinyin != null) {
            stmt.bindString(17, remarks_pinyin);
        }
        stmt.bindLong(18, entity.getSnapchatExpireTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, so a cursor that carries this table's
        // columns after other columns (offset above 0) still finds USER_UID. A NULL value maps to
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FriendBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments must stay in ordinal order because cursor columns are addressed as
        // offset + ordinal; for example, with offset 3 the nickname comes from column 6.
        FriendBean entity = new FriendBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // user_uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // my_id
            cursor.getInt(offset + 2), // liveStatus
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.getShort(offset + 4) != 0, // online
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userAvatarFileName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user_mail
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // user_sex
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // whatsUp
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nickname_pinyin
            cursor.getShort(offset + 10) != 0, // allowAddFriends
            cursor.getShort(offset + 11) != 0, // forbid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // msg_no_promt
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // msg_top
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // remarks
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // desc2
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // remarks_pinyin
            cursor.getLong(offset + 17) // snapchatExpireTime
        );
        // Builds a fresh object on each call; nothing here checks for an existing instance.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendBean entity, int offset) {
        // Overwrites every field of an existing object from the cursor row, as the in-place
        // counterpart of the constructor-based readEntity. Columns that hold NULL set the field to
        // null rather than keeping its old value.
        entity.setUser_uid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMy_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLiveStatus(cursor.getInt(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getShort != 0 reverses the 1 or 0 stored by bindValues.
        entity.setOnline(cursor.getShort(offset + 4) != 0);
        entity.setUserAvatarFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_mail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_sex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWhatsUp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNickname_pinyin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAllowAddFriends(cursor.getShort(offset + 10) != 0);
        entity.setForbid(cursor.getShort(offset + 11) != 0);
        entity.setMsg_no_promt(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMsg_top(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemarks(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDesc2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRemarks_pinyin(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Last column, offset + 17, read as a long without a null check since the column is NOT
        // NULL.
        entity.setSnapchatExpireTime(cursor.getLong(offset + 17));
     }
    
    @Override
    public final String updateKeyAfterInsert(FriendBean entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied USER_UID, not the SQLite row id,
        // and the entity already holds it after the insert.
        return entity.getUser_uid();
    }
    
    @Override
    public String getKey(FriendBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUser_uid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendBean entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity. It returns false while USER_UID is unset, for example on a new object before its
        // uid is assigned.
        return entity.getUser_uid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Always true, telling the base class that entities of this type may be updated.
        return true;
    }
    
}
