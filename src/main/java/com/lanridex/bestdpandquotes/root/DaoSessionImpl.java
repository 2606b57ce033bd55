package com.lanridex.bestdpandquotes.root;

import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatusDao;

public interface DaoSessionImpl {
    /**
     * Despite its name, this returns the favourites DAO, not a session.
     */
    FavouriteStatusDao getDaoSession();
}
