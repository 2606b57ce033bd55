/*
 * Fills the presenter field of a TrendingFagment from a Dagger Provider. injectMembers rejects a
 * null instance with a NullPointerException and then assigns a fresh provider result;
 * injectPresenter makes the same assignment without the null check, so the field must stay
 * accessible from this package.
 */
package com.lanridex.bestdpandquotes.features.screen.trending;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendingFagment_MembersInjector implements MembersInjector<TrendingFagment> {
  private final Provider<TrendingContract.Presenter> presenterProvider;

  public TrendingFagment_MembersInjector(Provider<TrendingContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrendingFagment> create(Provider<TrendingContract.Presenter> presenterProvider) {
    return new TrendingFagment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrendingFagment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TrendingFagment instance, Provider<TrendingContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
