/*
 * Implements ApplicationComponent by wiring, once at construction, a provider chain per screen,
 * which each inject method hands to a members injector. Home, result and trending run from API
 * service to repository, model and presenter. The result and trending repositories also take a DAO
 * session built from the application context. Splash and favourites receive only the API service.
 * Only the context provider is wrapped in DoubleCheck and so yields one shared instance. The
 * Builder supplies default modules and requires only ApplicationModule.
 */
package com.lanridex.bestdpandquotes.root;

import android.content.Context;

import com.lanridex.bestdpandquotes.api.ApiGenerator_Factory;
import com.lanridex.bestdpandquotes.api.ApiService;
import com.lanridex.bestdpandquotes.features.screen.favourites.FavouritesFragment;
import com.lanridex.bestdpandquotes.features.screen.favourites.FavouritesFragment_MembersInjector;
import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeContract;
import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeFragment;
import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeFragment_MembersInjector;
import com.lanridex.bestdpandquotes.features.screen.result.ResultActivity;
import com.lanridex.bestdpandquotes.features.screen.result.ResultActivity_MembersInjector;
import com.lanridex.bestdpandquotes.features.screen.result.ResultContract;
import com.lanridex.bestdpandquotes.features.screen.splash.SplashActivity;
import com.lanridex.bestdpandquotes.features.screen.splash.SplashActivity_MembersInjector;
import com.lanridex.bestdpandquotes.features.screen.trending.TrendingContract;
import com.lanridex.bestdpandquotes.features.screen.trending.TrendingFagment;
import com.lanridex.bestdpandquotes.features.screen.trending.TrendingFagment_MembersInjector;
import com.lanridex.bestdpandquotes.module.ApiModule;
import com.lanridex.bestdpandquotes.module.ApiModule_ProvideImagesApiServiceFactory;
import com.lanridex.bestdpandquotes.module.ApplicationModule;
import com.lanridex.bestdpandquotes.module.ApplicationModule_ProvideContextFactory;
import com.lanridex.bestdpandquotes.module.DaoSessionModule;
import com.lanridex.bestdpandquotes.module.DaoSessionModule_ProvideDaoSessionFactory;
import com.lanridex.bestdpandquotes.module.ModelModule;
import com.lanridex.bestdpandquotes.module.ModelModule_ProvideHomeModelFactory;
import com.lanridex.bestdpandquotes.module.ModelModule_ProvideResultModelFactory;
import com.lanridex.bestdpandquotes.module.ModelModule_ProvideTrendingModelFactory;
import com.lanridex.bestdpandquotes.module.PresenterModule;
import com.lanridex.bestdpandquotes.module.PresenterModule_ProvideHomePresenterFactory;
import com.lanridex.bestdpandquotes.module.PresenterModule_ProvideResultPresenterFactory;
import com.lanridex.bestdpandquotes.module.PresenterModule_ProvideTrendingPresenterFactory;
import com.lanridex.bestdpandquotes.module.RepositoryModule;
import com.lanridex.bestdpandquotes.module.RepositoryModule_ProvideHomeRepositoryFactory;
import com.lanridex.bestdpandquotes.module.RepositoryModule_ProvideResultRepositoryFactory;
import com.lanridex.bestdpandquotes.module.RepositoryModule_ProvideTrendingRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Root of every chain: splash, favourites and all three repositories draw their ApiService from
   * this one provider.
   */
  private Provider<ApiService> provideImagesApiServiceProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<HomeContract.Repository> provideHomeRepositoryProvider;

  private Provider<HomeContract.Model> provideHomeModelProvider;

  private Provider<HomeContract.Presenter> provideHomePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * Feeds only the DAO session provider; the home chain never touches it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Not wrapped in DoubleCheck here, unlike the context provider it reads.
   */
  private Provider<DaoSessionImpl> provideDaoSessionProvider;

  private Provider<ResultContract.Repository> provideResultRepositoryProvider;

  private Provider<ResultContract.Model> provideResultModelProvider;

  private Provider<ResultContract.Presenter> provideResultPresenterProvider;

  private MembersInjector<ResultActivity> resultActivityMembersInjector;

  private Provider<TrendingContract.Repository> provideTrendingRepositoryProvider;

  private Provider<TrendingContract.Model> provideTrendingModelProvider;

  /**
   * Presenters come from model providers, which come from repository providers, so each presenter
   * request can run the whole chain below it.
   */
  private Provider<TrendingContract.Presenter> provideTrendingPresenterProvider;

  private MembersInjector<TrendingFagment> trendingFagmentMembersInjector;

  private MembersInjector<FavouritesFragment> favouritesFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already filled in every module that initialize
   * reads.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point used by App; the returned builder must be given an ApplicationModule before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of earlier fields, so a provider
   * assigned before its inputs would be wired to null. The home chain, for example, must go
   * repository, model, presenter, then injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The ApiGenerator factory is passed inline rather than kept in a field, so only this provider
    // uses it.
    this.provideImagesApiServiceProvider =
        ApiModule_ProvideImagesApiServiceFactory.create(
            builder.apiModule, ApiGenerator_Factory.create());

    // Splash needs only the API service, so it skips the repository, model and presenter steps.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(provideImagesApiServiceProvider);

    // Home's repository takes only the API service, while result and trending also take the DAO
    // session.
    this.provideHomeRepositoryProvider =
        RepositoryModule_ProvideHomeRepositoryFactory.create(
            builder.repositoryModule, provideImagesApiServiceProvider);

    this.provideHomeModelProvider =
        ModelModule_ProvideHomeModelFactory.create(
            builder.modelModule, provideHomeRepositoryProvider);

    this.provideHomePresenterProvider =
        PresenterModule_ProvideHomePresenterFactory.create(
            builder.presenterModule, provideHomeModelProvider);

    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(provideHomePresenterProvider);

    // DoubleCheck computes the Context on the first get() and returns that same instance on every
    // later call.
    this.provideContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    // Must follow the context provider, which it takes as input.
    this.provideDaoSessionProvider =
        DaoSessionModule_ProvideDaoSessionFactory.create(
            builder.daoSessionModule, provideContextProvider);

    // Result and trending repositories receive the same two providers, so they differ only in
    // which RepositoryModule method runs.
    this.provideResultRepositoryProvider =
        RepositoryModule_ProvideResultRepositoryFactory.create(
            builder.repositoryModule, provideImagesApiServiceProvider, provideDaoSessionProvider);

    this.provideResultModelProvider =
        ModelModule_ProvideResultModelFactory.create(
            builder.modelModule, provideResultRepositoryProvider);

    this.provideResultPresenterProvider =
        PresenterModule_ProvideResultPresenterFactory.create(
            builder.presenterModule, provideResultModelProvider);

    // ResultActivity receives its presenter through this injector rather than building it.
    this.resultActivityMembersInjector =
        ResultActivity_MembersInjector.create(provideResultPresenterProvider);

    this.provideTrendingRepositoryProvider =
        RepositoryModule_ProvideTrendingRepositoryFactory.create(
            builder.repositoryModule, provideImagesApiServiceProvider, provideDaoSessionProvider);

    this.provideTrendingModelProvider =
        ModelModule_ProvideTrendingModelFactory.create(
            builder.modelModule, provideTrendingRepositoryProvider);

    this.provideTrendingPresenterProvider =
        PresenterModule_ProvideTrendingPresenterFactory.create(
            builder.presenterModule, provideTrendingModelProvider);

    this.trendingFagmentMembersInjector =
        TrendingFagment_MembersInjector.create(provideTrendingPresenterProvider);

    // Favourites, like splash, bypasses the presenter chain and gets the API service directly.
    this.favouritesFragmentMembersInjector =
        FavouritesFragment_MembersInjector.create(provideImagesApiServiceProvider);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // Each inject method forwards to the injector prepared in initialize, and that injector
    // decides which fields get set.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(ResultActivity resultActivity) {
    resultActivityMembersInjector.injectMembers(resultActivity);
  }

  @Override
  public void inject(TrendingFagment trendingFagment) {
    trendingFagmentMembersInjector.injectMembers(trendingFagment);
  }

  @Override
  public void inject(FavouritesFragment favouritesFragment) {
    favouritesFragmentMembersInjector.injectMembers(favouritesFragment);
  }

  /**
   * Collects module instances; build replaces any that are still null with a new default, except
   * ApplicationModule, which it rejects.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ModelModule modelModule;

    private PresenterModule presenterModule;

    private RepositoryModule repositoryModule;

    private ApiModule apiModule;

    private DaoSessionModule daoSessionModule;

    private Builder() {}

    /**
     * Example: App sets only applicationModule, so build creates the other five modules with
     * no-arg constructors before constructing the component.
     */
    public ApplicationComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      // Checked after the earlier defaults are assigned, so those defaults stay on the builder
      // even when this throws.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (daoSessionModule == null) {
        this.daoSessionModule = new DaoSessionModule();
      }
      // The builder itself is passed in so initialize can read each module field.
      return new DaggerApplicationComponent(this);
    }

    /**
     * Setters reject null at once through checkNotNull, so a module is null in build only if its
     * setter was never called; each setter returns the builder for chaining.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder daoSessionModule(DaoSessionModule daoSessionModule) {
      this.daoSessionModule = Preconditions.checkNotNull(daoSessionModule);
      return this;
    }
  }
}
