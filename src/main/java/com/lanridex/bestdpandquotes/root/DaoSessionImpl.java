/*
 * Exposes only the favourite-status DAO of a database session.
 */
package com.lanridex.bestdpandquotes.root;

import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatusDao;

public interface DaoSessionImpl {
    FavouriteStatusDao getFavouriteStatusDao();
}
