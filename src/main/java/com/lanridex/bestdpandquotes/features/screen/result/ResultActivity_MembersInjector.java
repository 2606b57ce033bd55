/*
 * Dagger members injector for ResultActivity: create wraps a presenter provider, and each
 * injectMembers call asks that provider once and writes the result into the activity's presenter
 * field.
 */
package com.lanridex.bestdpandquotes.features.screen.result;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ResultActivity.presenter from the provider.
 */
public final class ResultActivity_MembersInjector implements MembersInjector<ResultActivity> {
  private final Provider<ResultContract.Presenter> presenterProvider;

  public ResultActivity_MembersInjector(Provider<ResultContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResultActivity> create(
      Provider<ResultContract.Presenter> presenterProvider) {
    return new ResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResultActivity instance) {
    // A null activity fails here, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
