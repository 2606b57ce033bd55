/*
 * Dagger module that builds each screen's repository from the services in the graph. The home
 * repository needs only ApiService. The result and trending repositories also take a
 * DaoSessionImpl, which DaoSessionModule provides. Nothing is scoped, so each injection creates a
 * new repository, and through DaoSessionModule a new session for the two that use one.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.api.ApiService;
import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeContract;
import com.lanridex.bestdpandquotes.features.screen.repository.HomeRepository;
import com.lanridex.bestdpandquotes.features.screen.repository.ResultRepository;
import com.lanridex.bestdpandquotes.features.screen.repository.TrendingRepository;
import com.lanridex.bestdpandquotes.features.screen.result.ResultContract;
import com.lanridex.bestdpandquotes.features.screen.trending.TrendingContract;
import com.lanridex.bestdpandquotes.root.DaoSessionImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryModule {

    @Provides
    ResultContract.Repository provideResultRepository(ApiService apiService, DaoSessionImpl daoSession) {
        return new ResultRepository(apiService, daoSession);
    }


    @Provides
    HomeContract.Repository provideHomeRepository(ApiService apiService) {
        return new HomeRepository(apiService);
    }


    /**
     * The API service and the DAO session come from separate modules, ApiModule and
     * DaoSessionModule.
     */
    @Provides
    TrendingContract.Repository provideTrendingRepository(ApiService apiService, DaoSessionImpl daoSession) {
        return new TrendingRepository(apiService, daoSession);
    }


}
