package com.lanridex.bestdpandquotes.api;

import dagger.internal.Factory;

/**
 * Factory for ApiGenerator's no-argument @Inject constructor; every get builds a new generator.
 */
public final class ApiGenerator_Factory implements Factory<ApiGenerator> {
  /**
   * The factory holds no state, so one shared instance serves every caller.
   */
  private static final ApiGenerator_Factory INSTANCE = new ApiGenerator_Factory();

  @Override
  public ApiGenerator get() {
    // Nothing is scoped here: each get builds its own Retrofit.
    return new ApiGenerator();
  }

  public static ApiGenerator_Factory create() {
    return INSTANCE;
  }
}
