/*
 * Maps GroupBean objects to rows of a SQLite table named "group" and back, using greenDAO's
 * AbstractDao with the G_ID text column as the primary key. The Properties table fixes each
 * field's position. createTable uses that same order for the columns, the bindValues overloads use
 * it for statement parameters (position plus one), and the readEntity methods use it for cursor
 * columns (offset plus position). Adding, removing or reordering a field therefore means editing
 * all of these places together, plus the GroupBean constructor order. Null strings become SQL NULL
 * and come back as null. The one boolean is stored as 0 or 1.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdelor.module_base.model.bean.database_table.GroupBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.net.DaoSession;

/**
 * The second type argument is the key type: each GroupBean is identified by its g_id string, not
 * by a numeric SQLite row id.
 */
public class GroupBeanDao extends AbstractDao<GroupBean, String> {

    /**
     * Holds the bare table name; the SQL strings below always wrap it in double quotes instead of
     * reading this constant.
     */
    public static final String TABLENAME = "group";

    
    /**
     * Each Property records its ordinal, Java type, field name, primary-key flag and column name.
     * The ordinal is the column's place in createTable, so ordinal n maps to statement parameter n
     * + 1 and cursor column offset + n.
     */
    public static class Properties {
        public final static Property Create_time = new Property(0, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Create_user_name = new Property(1, String.class, "create_user_name", false, "CREATE_USER_NAME");
        /**
         * This is the only property whose primary-key flag is true. Its ordinal 2 is why readKey
         * reads cursor column offset + 2 and bindValues binds parameter 3.
         */
        public final static Property G_id = new Property(2, String.class, "g_id", true, "G_ID");
        public final static Property G_member_count = new Property(3, String.class, "g_member_count", false, "G_MEMBER_COUNT");
        public final static Property G_name = new Property(4, String.class, "g_name", false, "G_NAME");
        public final static Property G_notice = new Property(5, String.class, "g_notice", false, "G_NOTICE");
        public final static Property G_notice_updatenick = new Property(6, String.class, "g_notice_updatenick", false, "G_NOTICE_UPDATENICK");
        public final static Property G_notice_updatetime = new Property(7, String.class, "g_notice_updatetime", false, "G_NOTICE_UPDATETIME");
        public final static Property G_notice_updateuid = new Property(8, String.class, "g_notice_updateuid", false, "G_NOTICE_UPDATEUID");
        public final static Property G_owner_name = new Property(9, String.class, "g_owner_name", false, "G_OWNER_NAME");
        public final static Property G_owner_user_uid = new Property(10, String.class, "g_owner_user_uid", false, "G_OWNER_USER_UID");
        public final static Property G_status = new Property(11, String.class, "g_status", false, "G_STATUS");
        public final static Property ImIsInGroup = new Property(12, String.class, "imIsInGroup", false, "IM_IS_IN_GROUP");
        public final static Property Max_member_count = new Property(13, String.class, "max_member_count", false, "MAX_MEMBER_COUNT");
        public final static Property Nickname_ingroup = new Property(14, String.class, "nickname_ingroup", false, "NICKNAME_INGROUP");
        /**
         * MY_ID is paired with G_ID in the unique index built by createTable, so each (my_id,
         * g_id) combination can appear at most once.
         */
        public final static Property My_id = new Property(15, String.class, "my_id", false, "MY_ID");
        public final static Property Msg_no_promt = new Property(16, String.class, "msg_no_promt", false, "MSG_NO_PROMT");
        public final static Property Msg_top = new Property(17, String.class, "msg_top", false, "MSG_TOP");
        /**
         * This is the only non-String property. It is declared with the primitive boolean type, so
         * it can never be null, and its column is INTEGER NOT NULL.
         */
        public final static Property WorldChat = new Property(18, boolean.class, "worldChat", false, "WORLD_CHAT");
        public final static Property Is_group_chat = new Property(19, String.class, "is_group_chat", false, "IS_GROUP_CHAT");
        public final static Property Is_need_verify = new Property(20, String.class, "is_need_verify", false, "IS_NEED_VERIFY");
        public final static Property Is_private_chat = new Property(21, String.class, "is_private_chat", false, "IS_PRIVATE_CHAT");
        public final static Property G_avatar_file_name = new Property(22, String.class, "g_avatar_file_name", false, "G_AVATAR_FILE_NAME");
        public final static Property Role = new Property(23, String.class, "role", false, "ROLE");
        public final static Property GroupMemberList = new Property(24, String.class, "groupMemberList", false, "GROUP_MEMBER_LIST");
        public final static Property Type = new Property(25, String.class, "type", false, "TYPE");
        public final static Property ForbidUpdateTime = new Property(26, String.class, "forbidUpdateTime", false, "FORBID_UPDATE_TIME");
        public final static Property ForbidExpireTime = new Property(27, String.class, "forbidExpireTime", false, "FORBID_EXPIRE_TIME");
        public final static Property NoticeUserHeader = new Property(28, String.class, "noticeUserHeader", false, "NOTICE_USER_HEADER");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public GroupBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO attached to a DaoSession; the superclass keeps the session reference.
     */
    public GroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the CREATE TABLE and CREATE UNIQUE INDEX statements. With
        // ifNotExists true, calling this again on an existing schema does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table and column names are double-quoted because GROUP is a reserved SQL keyword; an
        // unquoted "group" here would be a syntax error. The column comments give each field's
        // ordinal in Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"group\" (" +
                "\"CREATE_TIME\" TEXT," + // 0: create_time
                "\"CREATE_USER_NAME\" TEXT," + // 1: create_user_name
                "\"G_ID\" TEXT PRIMARY KEY NOT NULL ," + // 2: g_id
                "\"G_MEMBER_COUNT\" TEXT," + // 3: g_member_count
                "\"G_NAME\" TEXT," + // 4: g_name
                "\"G_NOTICE\" TEXT," + // 5: g_notice
                "\"G_NOTICE_UPDATENICK\" TEXT," + // 6: g_notice_updatenick
                "\"G_NOTICE_UPDATETIME\" TEXT," + // 7: g_notice_updatetime
                "\"G_NOTICE_UPDATEUID\" TEXT," + // 8: g_notice_updateuid
                "\"G_OWNER_NAME\" TEXT," + // 9: g_owner_name
                "\"G_OWNER_USER_UID\" TEXT," + // 10: g_owner_user_uid
                "\"G_STATUS\" TEXT," + // 11: g_status
                "\"IM_IS_IN_GROUP\" TEXT," + // 12: imIsInGroup
                "\"MAX_MEMBER_COUNT\" TEXT," + // 13: max_member_count
                "\"NICKNAME_INGROUP\" TEXT," + // 14: nickname_ingroup
                "\"MY_ID\" TEXT," + // 15: my_id
                "\"MSG_NO_PROMT\" TEXT," + // 16: msg_no_promt
                "\"MSG_TOP\" TEXT," + // 17: msg_top
                "\"WORLD_CHAT\" INTEGER NOT NULL ," + // 18: worldChat
                "\"IS_GROUP_CHAT\" TEXT," + // 19: is_group_chat
                "\"IS_NEED_VERIFY\" TEXT," + // 20: is_need_verify
                "\"IS_PRIVATE_CHAT\" TEXT," + // 21: is_private_chat
                "\"G_AVATAR_FILE_NAME\" TEXT," + // 22: g_avatar_file_name
                "\"ROLE\" TEXT," + // 23: role
                "\"GROUP_MEMBER_LIST\" TEXT," + // 24: groupMemberList
                "\"TYPE\" TEXT," + // 25: type
                "\"FORBID_UPDATE_TIME\" TEXT," + // 26: forbidUpdateTime
                "\"FORBID_EXPIRE_TIME\" TEXT," + // 27: forbidExpireTime
                "\"NOTICE_USER_HEADER\" TEXT);"); // 28: noticeUserHeader
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_group_MY_ID_G_ID " +
                "ON \"group\" (\"MY_ID\" ASC,\"G_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes a table's indexes along with the table, so IDX_group_MY_ID_G_ID needs no
        // separate drop. With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"group\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into the insert or update statement for the Android
     * SQLiteStatement type. Parameter indices are 1-based, so the field with ordinal n goes to
     * parameter n + 1; for example, g_member_count (ordinal 3) goes to parameter 4.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GroupBean entity) {
        // The statement may be reused from an earlier row. Clearing first makes every parameter
        // skipped below for a null value bind as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(1, create_time);
        }
 
        String create_user_name = entity.getCreate_user_name();
        if (create_user_name != null) {
            stmt.bindString(2, create_user_name);
        }
 
        // When g_id is null, parameter 3 stays NULL. The G_ID column is TEXT PRIMARY KEY NOT NULL,
        // so an insert of that row fails with a constraint error.
        String g_id = entity.getG_id();
        if (g_id != null) {
            stmt.bindString(3, g_id);
        }
 
        String g_member_count = entity.getG_member_count();
        if (g_member_count != null) {
            stmt.bindString(4, g_member_count);
        }
 
        String g_name = entity.getG_name();
        if (g_name != null) {
            stmt.bindString(5, g_name);
        }
 
        String g_notice = entity.getG_notice();
        if (g_notice != null) {
            stmt.bindString(6, g_notice);
        }
 
        String g_notice_updatenick = entity.getG_notice_updatenick();
        if (g_notice_updatenick != null) {
            stmt.bindString(7, g_notice_updatenick);
        }
 
        String g_notice_updatetime = entity.getG_notice_updatetime();
        if (g_notice_updatetime != null) {
            stmt.bindString(8, g_notice_updatetime);
        }
 
        String g_notice_updateuid = entity.getG_notice_updateuid();
        if (g_notice_updateuid != null) {
            stmt.bindString(9, g_notice_updateuid);
        }
 
        String g_owner_name = entity.getG_owner_name();
        if (g_owner_name != null) {
            stmt.bindString(10, g_owner_name);
        }
 
        String g_owner_user_uid = entity.getG_owner_user_uid();
        if (g_owner_user_uid != null) {
            stmt.bindString(11, g_owner_user_uid);
        }
 
        String g_status = entity.getG_status();
        if (g_status != null) {
            stmt.bindString(12, g_status);
        }
 
        String imIsInGroup = entity.getImIsInGroup();
        if (imIsInGroup != null) {
            stmt.bindString(13, imIsInGroup);
        }
 
        String max_member_count = entity.getMax_member_count();
        if (max_member_count != null) {
            stmt.bindString(14, max_member_count);
        }
 
        String nickname_ingroup = entity.getNickname_ingroup();
        if (nickname_ingroup != null) {
            stmt.bindString(15, nickname_ingroup);
        }
 
        // my_id fills parameter 16 for the MY_ID column; a null leaves it NULL.
        String my_id = entity.getMy_id();
        if (my_id != null) {
            stmt.bindString(16, my_id);
        }
 
        String msg_no_promt = entity.getMsg_no_promt();
        if (msg_no_promt != null) {
            stmt.bindString(17, msg_no_promt);
        }
 
        String msg_top = entity.getMsg_top();
        if (msg_top != null) {
            stmt.bindString(18, msg_top);
        }
        // worldChat is bound on every call, with no null check: true becomes 1 and false becomes
        // 0. This satisfies the column's NOT NULL rule.
        stmt.bindLong(19, entity.getWorldChat() ? 1L: 0L);
 
        String is_group_chat = entity.getIs_group_chat();
        if (is_group_chat != null) {
            stmt.bindString(20, is_group_chat);
        }
 
        String is_need_verify = entity.getIs_need_verify();
        if (is_need_verify != null) {
            stmt.bindString(21, is_need_verify);
        }
 
        String is_private_chat = entity.getIs_private_chat();
        if (is_private_chat != null) {
            stmt.bindString(22, is_private_chat);
        }
 
        String g_avatar_file_name = entity.getG_avatar_file_name();
        if (g_avatar_file_name != null) {
            stmt.bindString(23, g_avatar_file_name);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(24, role);
        }
 
        String groupMemberList = entity.getGroupMemberList();
        if (groupMemberList != null) {
            stmt.bindString(25, groupMemberList);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(26, type);
        }
 
        String forbidUpdateTime = entity.getForbidUpdateTime();
        if (forbidUpdateTime != null) {
            stmt.bindString(27, forbidUpdateTime);
        }
 
        String forbidExpireTime = entity.getForbidExpireTime();
        if (forbidExpireTime != null) {
            stmt.bindString(28, forbidExpireTime);
        }
 
        String noticeUserHeader = entity.getNoticeUserHeader();
        if (noticeUserHeader != null) {
            // noticeUserHeader, ordinal 28, is the last column, so 29 is the highest parameter
            // index this statement uses.
            stmt.bindString(29, noticeUserHeader);
        }
    }

    /**
     * Does the same field-to-parameter mapping as the SQLiteStatement overload, but for greenDAO's
     * DatabaseStatement wrapper. The two bodies must stay identical in order and indices, or rows
     * written through one path will differ from rows written through the other.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, GroupBean entity) {
        // Clears the bindings for the same reason as in the other overload: a skipped null field
        // must end up NULL, not hold a leftover value.
        stmt.clearBindings();
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(1, create_time);
        }
 
        String create_user_name = entity.getCreate_user_name();
        if (create_user_name != null) {
            stmt.bindString(2, create_user_name);
        }
 
        String g_id = entity.getG_id();
        if (g_id != null) {
            stmt.bindString(3, g_id);
        }
 
        String g_member_count = entity.getG_member_count();
        if (g_member_count != null) {
            stmt.bindString(4, g_member_count);
        }
 
        String g_name = entity.getG_name();
        if (g_name != null) {
            stmt.bindString(5, g_name);
        }
 
        String g_notice = entity.getG_notice();
        if (g_notice != null) {
            stmt.bindString(6, g_notice);
        }
 
        String g_notice_updatenick = entity.getG_notice_updatenick();
        if (g_notice_updatenick != null) {
            stmt.bindString(7, g_notice_updatenick);
        }
 
        String g_notice_updatetime = entity.getG_notice_updatetime();
        if (g_notice_updatetime != null) {
            stmt.bindString(8, g_notice_updatetime);
        }
 
        String g_notice_updateuid = entity.getG_notice_updateuid();
        if (g_notice_updateuid != null) {
            stmt.bindString(9, g_notice_updateuid);
        }
 
        String g_owner_name = entity.getG_owner_name();
        if (g_owner_name != null) {
            stmt.bindString(10, g_owner_name);
        }
 
        String g_owner_user_uid = entity.getG_owner_user_uid();
        if (g_owner_user_uid != null) {
            stmt.bindString(11, g_owner_user_uid);
        }
 
        String g_status = entity.getG_status();
        if (g_status != null) {
            stmt.bindString(12, g_status);
        }
 
        String imIsInGroup = entity.getImIsInGroup();
        if (imIsInGroup != null) {
            stmt.bindString(13, imIsInGroup);
        }
 
        String max_member_count = entity.getMax_member_count();
        if (max_member_count != null) {
            stmt.bindString(14, max_member_count);
        }
 
        String nickname_ingroup = entity.getNickname_ingroup();
        if (nickname_ingroup != null) {
            stmt.bindString(15, nickname_ingroup);
        }
 
        String my_id = entity.getMy_id();
        if (my_id != null) {
            stmt.bindString(16, my_id);
        }
 
        String msg_no_promt = entity.getMsg_no_promt();
        if (msg_no_promt != null) {
            stmt.bindString(17, msg_no_promt);
        }
 
        String msg_top = entity.getMsg_top();
        if (msg_top != null) {
            stmt.bindString(18, msg_top);
        }
        // Stores the boolean as 1 or 0, unconditionally, exactly as the other overload does.
        stmt.bindLong(19, entity.getWorldChat() ? 1L: 0L);
 
        String is_group_chat = entity.getIs_group_chat();
        if (is_group_chat != null) {
            stmt.bindString(20, is_group_chat);
        }
 
        String is_need_verify = entity.getIs_need_verify();
        if (is_need_verify != null) {
            stmt.bindString(21, is_need_verify);
        }
 
        String is_private_chat = entity.getIs_private_chat();
        if (is_private_chat != null) {
            stmt.bindString(22, is_private_chat);
        }
 
        String g_avatar_file_name = entity.getG_avatar_file_name();
        if (g_avatar_file_name != null) {
            stmt.bindString(23, g_avatar_file_name);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(24, role);
        }
 
        String groupMemberList = entity.getGroupMemberList();
        if (groupMemberList != null) {
            stmt.bindString(25, groupMemberList);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(26, type);
        }
 
        String forbidUpdateTime = entity.getForbidUpdateTime();
        if (forbidUpdateTime != null) {
            stmt.bindString(27, forbidUpdateTime);
        }
 
        String forbidExpireTime = entity.getForbidExpireTime();
        if (forbidExpireTime != null) {
            stmt.bindString(28, forbidExpireTime);
        }
 
        String noticeUserHeader = entity.getNoticeUserHeader();
        if (noticeUserHeader != null) {
            stmt.bindString(29, noticeUserHeader);
        }
    }

    /**
     * The key is read from position 2 past offset, the G_ID column, so the key can be read without
     * building the whole entity. A NULL value gives null rather than a string.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    /**
     * Builds a new GroupBean from the 29 columns starting at offset. The values are passed in
     * column order, which must match the parameter order of GroupBean's 29-argument constructor.
     * For example, with offset 0, cursor column 15 becomes the sixteenth argument, my_id.
     */
    @Override
    public GroupBean readEntity(Cursor cursor, int offset) {
        GroupBean entity = new GroupBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // create_time
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // create_user_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // g_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // g_member_count
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // g_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // g_notice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // g_notice_updatenick
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // g_notice_updatetime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // g_notice_updateuid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // g_owner_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // g_owner_user_uid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // g_status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // imIsInGroup
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // max_member_count
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // nickname_ingroup
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // my_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // msg_no_promt
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // msg_top
            cursor.getShort(offset + 18) != 0, // worldChat
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // is_group_chat
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // is_need_verify
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // is_private_chat
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // g_avatar_file_name
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // role
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // groupMemberList
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // type
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // forbidUpdateTime
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // forbidExpireTime
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // noticeUserHeader
        );
        // Every string field is null wherever its column was NULL. worldChat is true for any
        // nonzero stored value, so a stored 2 would also read as true.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing GroupBean from the cursor instead of allocating a new
     * one. Columns that are NULL set the matching field to null, so no old value survives.
     */
    @Override
    public void readEntity(Cursor cursor, GroupBean entity, int offset) {
        entity.setCreate_time(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreate_user_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setG_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setG_member_count(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setG_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setG_notice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setG_notice_updatenick(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setG_notice_updatetime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setG_notice_updateuid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setG_owner_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setG_owner_user_uid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setG_status(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImIsInGroup(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMax_member_count(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNickname_ingroup(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMy_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMsg_no_promt(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMsg_top(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // worldChat is read with getShort, and any nonzero value is taken as true.
        entity.setWorldChat(cursor.getShort(offset + 18) != 0);
        entity.setIs_group_chat(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIs_need_verify(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIs_private_chat(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setG_avatar_file_name(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRole(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setGroupMemberList(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setType(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setForbidUpdateTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setForbidExpireTime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setNoticeUserHeader(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /**
     * The SQLite row id is ignored, because the key is the g_id string and SQLite does not assign
     * it. The key after insert is simply the g_id the entity already had.
     */
    @Override
    public final String updateKeyAfterInsert(GroupBean entity, long rowId) {
        return entity.getG_id();
    }
    
    /**
     * Returns null for a null entity. Otherwise it returns the g_id, which may itself be null.
     */
    @Override
    public String getKey(GroupBean entity) {
        if(entity != null) {
            return entity.getG_id();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null here. The result is true only when g_id is set, which is the
     * only field that identifies the row.
     */
    @Override
    public boolean hasKey(GroupBean entity) {
        return entity.getG_id() != null;
    }

    /**
     * Returning true lets greenDAO write cursor values back into an existing instance through the
     * readEntity overload that takes an entity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
