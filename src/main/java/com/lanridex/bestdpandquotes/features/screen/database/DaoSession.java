/*
 * Builds the DAOs for FavouriteStatus and NotificationSettings from the master's configs and
 * registers each under its entity class, so the base session can route entity-typed calls to the
 * right DAO. Created by DaoMaster.newSession; callers reach the DAOs through the two getters.
 */
package com.lanridex.bestdpandquotes.features.screen.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity, each with its own copy of the master's config and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig favouriteStatusDaoConfig;
    private final DaoConfig notificationSettingsDaoConfig;

    private final FavouriteStatusDao favouriteStatusDao;
    private final NotificationSettingsDao notificationSettingsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line private to this session, so two
        // sessions do not share cached entities; a DAO class missing from the map makes get return
        // null and clone throw.
        favouriteStatusDaoConfig = daoConfigMap.get(FavouriteStatusDao.class).clone();
        favouriteStatusDaoConfig.initIdentityScope(type);

        notificationSettingsDaoConfig = daoConfigMap.get(NotificationSettingsDao.class).clone();
        notificationSettingsDaoConfig.initIdentityScope(type);

        favouriteStatusDao = new FavouriteStatusDao(favouriteStatusDaoConfig, this);
        notificationSettingsDao = new NotificationSettingsDao(notificationSettingsDaoConfig, this);

        registerDao(FavouriteStatus.class, favouriteStatusDao);
        registerDao(NotificationSettings.class, notificationSettingsDao);
    }

    public FavouriteStatusDao getFavouriteStatusDao() {
        return favouriteStatusDao;
    }

    public NotificationSettingsDao getNotificationSettingsDao() {
        return notificationSettingsDao;
    }
}
