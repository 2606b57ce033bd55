/*
 * Declares the application-wide singleton dependency graph, built from six modules, and the five
 * screens it can fill in. Each inject method sets the injectable fields of the given activity or
 * fragment. Callers obtain the component from App.getApplicationComponent and must call inject
 * before using those fields.
 */
package com.lanridex.bestdpandquotes.root;

import com.lanridex.bestdpandquotes.features.screen.favourites.FavouritesFragment;
import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeFragment;
import com.lanridex.bestdpandquotes.features.screen.result.ResultActivity;
import com.lanridex.bestdpandquotes.features.screen.splash.SplashActivity;
import com.lanridex.bestdpandquotes.features.screen.trending.TrendingFagment;
import com.lanridex.bestdpandquotes.module.ApiModule;
import com.lanridex.bestdpandquotes.module.ApplicationModule;
import com.lanridex.bestdpandquotes.module.DaoSessionModule;
import com.lanridex.bestdpandquotes.module.ModelModule;
import com.lanridex.bestdpandquotes.module.PresenterModule;
import com.lanridex.bestdpandquotes.module.RepositoryModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, ModelModule.class, PresenterModule.class, RepositoryModule.class, ApiModule.class, DaoSessionModule.class})
public interface ApplicationComponent {
    void inject(SplashActivity splashActivity);
    void inject(HomeFragment homeFragment);
    void inject(ResultActivity resultActivity);
    void inject(TrendingFagment trendingFagment);
    void inject(FavouritesFragment favouritesFragment);
}
