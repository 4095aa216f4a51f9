/*
 * Holds one DAO per table for a single greenDAO session. Each DAO gets its own clone of the
 * master's DaoConfig with a fresh identity scope of the requested type, so sessions do not share
 * cached entities. Only the user info DAO is kept in a field with a getter; the others are reached
 * through the base class's registered DAO map.
 */
package app.net;

import java.util.Map;

import com.greendao.ConversationBeanDao;
import com.greendao.FriendBeanDao;
import com.greendao.GroupBeanDao;
import com.greendao.HeadImageBeanDao;
import com.greendao.HistoryMsgBeanTaskDao;
import com.greendao.OfflineMsgCurrentSmsgIdBeanDao;
import com.greendao.OfflineMsgTaskInfoBeanDao;
import com.greendao.UserInfoBeanDao;
import com.valdelor.module_base.model.bean.database_table.ConversationBean;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.model.bean.database_table.HeadImageBean;
import com.valdelor.module_base.model.bean.database_table.HistoryMsgBeanTask;
import com.valdelor.module_base.model.bean.database_table.OfflineMsgCurrentSmsgIdBean;
import com.valdelor.module_base.model.bean.database_table.OfflineMsgTaskInfoBean;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO session over the local tables: one DAO per entity, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as a field so getUserInfoBeanDao needs no lookup; it is also registered like the
     * others.
     */
    private final UserInfoBeanDao userInfoBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO class DaoMaster registers. A missing entry
     * makes get return null, and clone then throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // clone leaves the master's config untouched; without it, every session would write its
        // identity scope into the same shared config.
        DaoConfig conversationBeanDaoConfig = daoConfigMap.get(ConversationBeanDao.class).clone();
        // With None no cache is made. With Session, loading the same key twice in this session
        // returns the same object.
        conversationBeanDaoConfig.initIdentityScope(type);
        // registerDao keys the DAO by entity class, which is how generic calls such as
        // insert(entity) find it.
        registerDao(ConversationBean.class, new ConversationBeanDao(conversationBeanDaoConfig, this));
        DaoConfig friendBeanDaoConfig = daoConfigMap.get(FriendBeanDao.class).clone();
        friendBeanDaoConfig.initIdentityScope(type);
        registerDao(FriendBean.class, new FriendBeanDao(friendBeanDaoConfig, this));
        DaoConfig groupBeanDaoConfig = daoConfigMap.get(GroupBeanDao.class).clone();
        groupBeanDaoConfig.initIdentityScope(type);
        registerDao(GroupBean.class, new GroupBeanDao(groupBeanDaoConfig, this));
        DaoConfig headImageBeanDaoConfig = daoConfigMap.get(HeadImageBeanDao.class).clone();
        headImageBeanDaoConfig.initIdentityScope(type);
        registerDao(HeadImageBean.class, new HeadImageBeanDao(headImageBeanDaoConfig, this));
        DaoConfig historyMsgBeanTaskDaoConfig = daoConfigMap.get(HistoryMsgBeanTaskDao.class).clone();
        historyMsgBeanTaskDaoConfig.initIdentityScope(type);
        registerDao(HistoryMsgBeanTask.class, new HistoryMsgBeanTaskDao(historyMsgBeanTaskDaoConfig, this));
        DaoConfig offlineMsgCurrentSmsgIdBeanDaoConfig = daoConfigMap.get(OfflineMsgCurrentSmsgIdBeanDao.class).clone();
        offlineMsgCurrentSmsgIdBeanDaoConfig.initIdentityScope(type);
        registerDao(OfflineMsgCurrentSmsgIdBean.class, new OfflineMsgCurrentSmsgIdBeanDao(offlineMsgCurrentSmsgIdBeanDaoConfig, this));
        DaoConfig offlineMsgTaskInfoBeanDaoConfig = daoConfigMap.get(OfflineMsgTaskInfoBeanDao.class).clone();
        offlineMsgTaskInfoBeanDaoConfig.initIdentityScope(type);
        registerDao(OfflineMsgTaskInfoBean.class, new OfflineMsgTaskInfoBeanDao(offlineMsgTaskInfoBeanDaoConfig, this));
        DaoConfig userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);
        // Built before registering, so the same instance is both stored in the field and
        // registered.
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        registerDao(UserInfoBean.class, userInfoBeanDao);
    }

    /**
     * Returns the instance made in the constructor; each DaoSession has its own.
     */
    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }
}
