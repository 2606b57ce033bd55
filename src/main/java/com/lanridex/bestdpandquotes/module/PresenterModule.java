/*
 * Dagger module that builds each screen's presenter from that screen's model, which ModelModule
 * provides. It creates HomePresenter, ResultPresenter and TrendingPresenter and returns each as
 * its contract Presenter type. Nothing is scoped, so every injection gets a new presenter along
 * with a new model chain behind it.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeContract;
import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomePresenter;
import com.lanridex.bestdpandquotes.features.screen.result.ResultContract;
import com.lanridex.bestdpandquotes.features.screen.result.ResultPresenter;
import com.lanridex.bestdpandquotes.features.screen.trending.TrendingContract;
import com.lanridex.bestdpandquotes.features.screen.trending.TrendingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModule {

    @Provides
    HomeContract.Presenter provideHomePresenter(HomeContract.Model model) {
        return new HomePresenter(model);
    }


    @Provides
    ResultContract.Presenter provideResultPresenter(ResultContract.Model model) {
        return new ResultPresenter(model);
    }


    @Provides
    TrendingContract.Presenter provideTrendingPresenter(TrendingContract.Model model) {
        // The new TrendingPresenter gets only the model; its view is attached later through start.
        return new TrendingPresenter(model);
    }


}
