/*
 * Assigns SplashActivity's mApiService from a Provider, calling get() once per injection. create
 * wraps a provider in a new injector; injectMembers throws NullPointerException for a null target,
 * while the static injectMApiService sets the field with no null check.
 */
package com.lanridex.bestdpandquotes.features.screen.splash;

import com.lanridex.bestdpandquotes.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ApiService> mApiServiceProvider;

  public SplashActivity_MembersInjector(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<ApiService> mApiServiceProvider) {
    return new SplashActivity_MembersInjector(mApiServiceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Works because mApiService is package-private and this class shares its package.
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMApiService(SplashActivity instance, Provider<ApiService> mApiService) {
    instance.mApiService = mApiService.get();
  }
}
