/*
 * Dagger module that wraps each screen's repository in that screen's model, so result, home and
 * trending each get a contract Model built around the matching Repository. RepositoryModule
 * provides all three Repository types. Nothing is scoped, so every injection creates a new model.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeContract;
import com.lanridex.bestdpandquotes.features.screen.model.HomeModel;
import com.lanridex.bestdpandquotes.features.screen.model.ResultModel;
import com.lanridex.bestdpandquotes.features.screen.model.TrendingModel;
import com.lanridex.bestdpandquotes.features.screen.result.ResultContract;
import com.lanridex.bestdpandquotes.features.screen.trending.TrendingContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ModelModule {

    @Provides
    ResultContract.Model provideResultModel(ResultContract.Repository repository) {
        // The repository is passed to the model's constructor, and this module keeps no reference
        // to it.
        return new ResultModel(repository);
    }


    @Provides
    HomeContract.Model provideHomeModel(HomeContract.Repository repository) {
        return new HomeModel(repository);
    }


    @Provides
    TrendingContract.Model provideTrendingModel(TrendingContract.Repository repository) {
        return new TrendingModel(repository);
    }


}
