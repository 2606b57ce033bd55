/*
 * Sets HomeFragment's presenter field from a Provider, either through injectMembers on an instance
 * or through the static injectPresenter. Each call asks the provider again, so whether the
 * fragment gets a shared or a fresh presenter depends on how that provider is scoped.
 */
package com.lanridex.bestdpandquotes.features.screen.home.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeContract.Presenter> presenterProvider;

  public HomeFragment_MembersInjector(
      Provider<HomeContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeContract.Presenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Of the two entry points, only injectMembers checks for a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HomeFragment instance, Provider<HomeContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
