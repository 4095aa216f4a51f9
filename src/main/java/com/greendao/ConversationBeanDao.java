/*
 * Maps ConversationBean objects to and from rows of the SQLite table "conversation" through
 * greenDAO's AbstractDao. Properties gives each of the 25 columns an ordinal, and createTable,
 * both bindValues methods and both readEntity methods must keep that order: ordinal i is statement
 * parameter i+1 and cursor column offset+i. Writes go through bindValues, which clears old
 * bindings and then binds the entity's current fields, skipping null strings. Reads go through
 * readEntity, which either builds a new bean or refills an existing one. After an insert,
 * updateKeyAfterInsert stores the new row id on the bean, which is what getKey and hasKey then
 * report.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdelor.module_base.model.bean.database_table.ConversationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.net.DaoSession;
import app.net.StringUtils3;

/**
 * DAO for table "conversation".
 */
public class ConversationBeanDao extends AbstractDao<ConversationBean, Long> {

    /**
     * createTable and dropTable write the literal "conversation" themselves, so changing this
     * constant alone does not rename the table they create or drop.
     */
    public static final String TABLENAME = "conversation";

    /**
     * Properties of entity ConversationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, mapped to the "_id" column; ordinal 0 is
         * the column readKey reads at offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MyId = new Property(1, String.class, "myId", false, "MY_ID");
        public final static Property CounterId = new Property(2, String.class, "counterId", false, "COUNTER_ID");
        /**
         * Boolean fields are stored as INTEGER NOT NULL holding 1 or 0, and are read back as true
         * for any nonzero value.
         */
        public final static Property IsTop = new Property(3, boolean.class, "isTop", false, "IS_TOP");
        public final static Property Draft = new Property(4, String.class, "draft", false, "DRAFT");
        public final static Property Chat_type = new Property(5, String.class, "chat_type", false, "CHAT_TYPE");
        public final static Property Fid = new Property(6, String.class, "fid", false, "FID");
        public final static Property G_id = new Property(7, String.class, "g_id", false, "G_ID");
        public final static Property G_name = new Property(8, String.class, "g_name", false, "G_NAME");
        public final static Property IsFriend = new Property(9, String.class, "isFriend", false, "IS_FRIEND");
        public final static Property Msg_content = new Property(10, String.class, "msg_content", false, "MSG_CONTENT");
        public final static Property Ext1 = new Property(11, String.class, "ext1", false, "EXT1");
        public final static Property Msg_time2 = new Property(12, String.class, "msg_time2", false, "MSG_TIME2");
        public final static Property Msg_type = new Property(13, String.class, "msg_type", false, "MSG_TYPE");
        public final static Property Nickname = new Property(14, String.class, "nickname", false, "NICKNAME");
        public final static Property IsNoProm = new Property(15, boolean.class, "isNoProm", false, "IS_NO_PROM");
        public final static Property IsSendError = new Property(16, boolean.class, "isSendError", false, "IS_SEND_ERROR");
        public final static Property IsRead = new Property(17, boolean.class, "isRead", false, "IS_READ");
        /**
         * The int counters are also INTEGER NOT NULL, so they always hold a number and are read
         * without a null check.
         */
        public final static Property Offline_num = new Property(18, int.class, "offline_num", false, "OFFLINE_NUM");
        public final static Property IsCumulativeOffNum = new Property(19, boolean.class, "isCumulativeOffNum", false, "IS_CUMULATIVE_OFF_NUM");
        public final static Property IsHaveGroupApply = new Property(20, boolean.class, "isHaveGroupApply", false, "IS_HAVE_GROUP_APPLY");
        public final static Property GroupApplyNum = new Property(21, int.class, "groupApplyNum", false, "GROUP_APPLY_NUM");
        public final static Property IsAtMe = new Property(22, boolean.class, "isAtMe", false, "IS_AT_ME");
        public final static Property MsgFp = new Property(23, String.class, "msgFp", false, "MSG_FP");
        /**
         * This is the last ordinal. A new column takes ordinal 25 and must be added in the same
         * position to createTable, both bindValues methods and both readEntity methods.
         */
        public final static Property HaveTransferMeNoClaim = new Property(24, String.class, "haveTransferMeNoClaim", false, "HAVE_TRANSFER_ME_NO_CLAIM");
    }


    /**
     * Builds the DAO from its config alone, with no session attached.
     */
    public ConversationBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession up to AbstractDao.
     */
    public ConversationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index statement. With true, a repeated
        // call leaves an existing table and index as they are instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // String fields become nullable TEXT and primitive fields become NOT NULL INTEGER. Because
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, inserting a row with a null id makes SQLite
        // assign the next row id. The unique index that follows rejects a second row with the same
        // non-null MY_ID and COUNTER_ID pair.
        db.execSQL("CREATE TABLE " + constraint + "\"conversation\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MY_ID\" TEXT," + // 1: myId
                "\"COUNTER_ID\" TEXT," + // 2: counterId
                "\"IS_TOP\" INTEGER NOT NULL ," + // 3: isTop
                "\"DRAFT\" TEXT," + // 4: draft
                "\"CHAT_TYPE\" TEXT," + // 5: chat_type
                "\"FID\" TEXT," + // 6: fid
                "\"G_ID\" TEXT," + // 7: g_id
                "\"G_NAME\" TEXT," + // 8: g_name
                "\"IS_FRIEND\" TEXT," + // 9: isFriend
                "\"MSG_CONTENT\" TEXT," + // 10: msg_content
                "\"EXT1\" TEXT," + // 11: ext1
                "\"MSG_TIME2\" TEXT," + // 12: msg_time2
                "\"MSG_TYPE\" TEXT," + // 13: msg_type
                "\"NICKNAME\" TEXT," + // 14: nickname
                "\"IS_NO_PROM\" INTEGER NOT NULL ," + // 15: isNoProm
                "\"IS_SEND_ERROR\" INTEGER NOT NULL ," + // 16: isSendError
                "\"IS_READ\" INTEGER NOT NULL ," + // 17: isRead
                "\"OFFLINE_NUM\" INTEGER NOT NULL ," + // 18: offline_num
                "\"IS_CUMULATIVE_OFF_NUM\" INTEGER NOT NULL ," + // 19: isCumulativeOffNum
                "\"IS_HAVE_GROUP_APPLY\" INTEGER NOT NULL ," + // 20: isHaveGroupApply
                "\"GROUP_APPLY_NUM\" INTEGER NOT NULL ," + // 21: groupApplyNum
                "\"IS_AT_ME\" INTEGER NOT NULL ," + // 22: isAtMe
                "\"MSG_FP\" TEXT," + // 23: msgFp
                "\"HAVE_TRANSFER_ME_NO_CLAIM\" TEXT);"); // 24: haveTransferMeNoClaim
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_conversation_MY_ID_COUNTER_ID ON \"conversation\"" +
                " (\"MY_ID\" ASC,\"COUNTER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The pieces join into the statement. For example, ifExists true gives DROP TABLE IF
        // EXISTS "conversation", and false omits the IF EXISTS part so the statement fails when
        // the table is absent.
        String sql = StringUtils3.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"conversation\"").toString();
        // In SQLite, dropping a table also drops its indexes, so the unique index needs no
        // separate statement.
        db.execSQL(sql);
    }

    /**
     * Binds the entity to a greenDAO DatabaseStatement. Parameter n holds the column with ordinal
     * n-1, in the same order as the CREATE TABLE statement.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ConversationBean entity) {
        // Clearing first matters because null strings are skipped rather than bound. If the
        // previous entity had draft "hi" and this one has a null draft, the stale "hi" would
        // otherwise be written; after clearing, the unbound slot is written as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite generates the key. A set id
        // writes that exact row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null myId or counterId is stored as NULL, and the unique index does not treat two
        // NULLs as equal.
        String myId = entity.getMyId();
        if (myId != null) {
            stmt.bindString(2, myId);
        }
 
        String counterId = entity.getCounterId();
        if (counterId != null) {
            stmt.bindString(3, counterId);
        }
        // The boolean becomes 1 for true and 0 for false, which satisfies the NOT NULL constraint
        // on IS_TOP.
        stmt.bindLong(4, entity.getIsTop() ? 1L: 0L);
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(5, draft);
        }
 
        String chat_type = entity.getChat_type();
        if (chat_type != null) {
            stmt.bindString(6, chat_type);
        }
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(7, fid);
        }
 
        String g_id = entity.getG_id();
        if (g_id != null) {
            stmt.bindString(8, g_id);
        }
 
        String g_name = entity.getG_name();
        if (g_name != null) {
            stmt.bindString(9, g_name);
        }
 
        String isFriend = entity.getIsFriend();
        if (isFriend != null) {
            stmt.bindString(10, isFriend);
        }
 
        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(11, msg_content);
        }
 
        String ext1 = entity.getExt1();
        if (ext1 != null) {
            stmt.bindString(12, ext1);
        }
 
        String msg_time2 = entity.getMsg_time2();
        if (msg_time2 != null) {
            stmt.bindString(13, msg_time2);
        }
 
        String msg_type = entity.getMsg_type();
        if (msg_type != null) {
            stmt.bindString(14, msg_type);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(15, nickname);
        }
        stmt.bindLong(16, entity.getIsNoProm() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsSendError() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsRead() ? 1L: 0L);
        // The int counters are widened to long for binding and are always bound, even when zero.
        stmt.bindLong(19, entity.getOffline_num());
        stmt.bindLong(20, entity.getIsCumulativeOffNum() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsHaveGroupApply() ? 1L: 0L);
        stmt.bindLong(22, entity.getGroupApplyNum());
        stmt.bindLong(23, entity.getIsAtMe() ? 1L: 0L);
 
        // The two trailing TEXT columns follow the boolean and int block, at parameters 24 and 25.
        String msgFp = entity.getMsgFp();
        if (msgFp != null) {
            stmt.bindString(24, msgFp);
        }
 
        String haveTransferMeNoClaim = entity.getHaveTransferMeNoClaim();
        if (haveTransferMeNoClaim != null) {
            stmt.bindString(25, haveTransferMeNoClaim);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement method, for a plain Android SQLiteStatement.
     * Any change to one method must be mirrored in the other, or the two ways of writing will
     * store different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ConversationBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String myId = entity.getMyId();
        if (myId != null) {
            stmt.bindString(2, myId);
        }
 
        String counterId = entity.getCounterId();
        if (counterId != null) {
            stmt.bindString(3, counterId);
        }
        stmt.bindLong(4, entity.getIsTop() ? 1L: 0L);
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(5, draft);
        }
 
        String chat_type = entity.getChat_type();
        if (chat_type != null) {
            stmt.bindString(6, chat_type);
        }
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(7, fid);
        }
 
        String g_id = entity.getG_id();
        if (g_id != null) {
            stmt.bindString(8, g_id);
        }
 
        String g_name = entity.getG_name();
        if (g_name != null) {
            stmt.bindString(9, g_name);
        }
 
        String isFriend = entity.getIsFriend();
        if (isFriend != null) {
            stmt.bindString(10, isFriend);
        }
 
        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(11, msg_content);
        }
 
        String ext1 = entity.getExt1();
        if (ext1 != null) {
            stmt.bindString(12, ext1);
        }
 
        String msg_time2 = entity.getMsg_time2();
        if (msg_time2 != null) {
            stmt.bindString(13, msg_time2);
        }
 
        String msg_type = entity.getMsg_type();
        if (msg_type != null) {
            stmt.bindString(14, msg_type);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(15, nickname);
        }
        stmt.bindLong(16, entity.getIsNoProm() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsSendError() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(19, entity.getOffline_num());
        stmt.bindLong(20, entity.getIsCumulativeOffNum() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsHaveGroupApply() ? 1L: 0L);
        stmt.bindLong(22, entity.getGroupApplyNum());
        stmt.bindLong(23, entity.getIsAtMe() ? 1L: 0L);
 
        String msgFp = entity.getMsgFp();
        if (msgFp != null) {
            stmt.bindString(24, msgFp);
        }
 
        String haveTransferMeNoClaim = entity.getHaveTransferMeNoClaim();
        if (haveTransferMeNoClaim != null) {
            stmt.bindString(25, haveTransferMeNoClaim);
        }
    }

    /**
     * The offset is the cursor index where this entity's columns begin, so column 0 (the id) is
     * read at offset+0. A NULL id gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ConversationBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the bean constructor's parameter order, which matches the column
        // order. TEXT columns are checked with isNull so that NULL becomes null. NOT NULL integer
        // columns are read directly, and booleans become true when the stored value is nonzero
        // (for example, 1 becomes true and 0 becomes false).
        ConversationBean entity = new ConversationBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // myId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // counterId
            cursor.getShort(offset + 3) != 0, // isTop
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // draft
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chat_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // g_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // g_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isFriend
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // msg_content
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ext1
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // msg_time2
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // msg_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // nickname
            cursor.getShort(offset + 15) != 0, // isNoProm
            cursor.getShort(offset + 16) != 0, // isSendError
            cursor.getShort(offset + 17) != 0, // isRead
            cursor.getInt(offset + 18), // offline_num
            cursor.getShort(offset + 19) != 0, // isCumulativeOffNum
            cursor.getShort(offset + 20) != 0, // isHaveGroupApply
            cursor.getInt(offset + 21), // groupApplyNum
            cursor.getShort(offset + 22) != 0, // isAtMe
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // msgFp
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // haveTransferMeNoClaim
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConversationBean entity, int offset) {
        // Overwrites every field of an existing bean from the row, including the id. Nullable
        // columns reset the field to null when the row holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCounterId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsTop(cursor.getShort(offset + 3) != 0);
        entity.setDraft(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChat_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setG_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setG_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsFriend(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMsg_content(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExt1(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMsg_time2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMsg_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNickname(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsNoProm(cursor.getShort(offset + 15) != 0);
        entity.setIsSendError(cursor.getShort(offset + 16) != 0);
        entity.setIsRead(cursor.getShort(offset + 17) != 0);
        entity.setOffline_num(cursor.getInt(offset + 18));
        entity.setIsCumulativeOffNum(cursor.getShort(offset + 19) != 0);
        entity.setIsHaveGroupApply(cursor.getShort(offset + 20) != 0);
        entity.setGroupApplyNum(cursor.getInt(offset + 21));
        entity.setIsAtMe(cursor.getShort(offset + 22) != 0);
        entity.setMsgFp(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setHaveTransferMeNoClaim(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ConversationBean entity, long rowId) {
        // Writes the row id produced by the insert back onto the bean and returns it as the key.
        // An entity inserted with a null id therefore ends up holding its generated id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ConversationBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ConversationBean entity) {
        // Returns false for a bean whose id is null. Unlike getKey, this dereferences the entity
        // directly, so passing null throws a NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update operations write changed fields of an existing
        // row, matched by "_id".
        return true;
    }
    
}
