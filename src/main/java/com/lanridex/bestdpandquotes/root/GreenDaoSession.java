/*
 * Opens the greenDAO database named dp-db on construction and serves its favourite-status DAO
 * through the DaoSessionImpl interface. The open helper, writable database and session are all
 * created in the constructor, so building this object does database I/O on the calling thread.
 */
package com.lanridex.bestdpandquotes.root;

import android.content.Context;

import com.lanridex.bestdpandquotes.features.screen.database.DaoMaster;
import com.lanridex.bestdpandquotes.features.screen.database.DaoSession;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatusDao;

import org.greenrobot.greendao.database.Database;

public class GreenDaoSession implements DaoSessionImpl {
    private final DaoSession daoSession;

    public GreenDaoSession(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "dp-db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    @Override
    public FavouriteStatusDao getFavouriteStatusDao() {
        return daoSession.getFavouriteStatusDao();
    }
}
