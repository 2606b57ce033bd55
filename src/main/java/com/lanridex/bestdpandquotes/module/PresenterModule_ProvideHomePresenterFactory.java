/*
 * Dagger Factory for HomeContract.Presenter. Each get call pulls a model from its provider and
 * passes it to PresenterModule.provideHomePresenter, so every call builds a new HomePresenter with
 * its own model. Preconditions.checkNotNull turns a null result into a NullPointerException
 * carrying the message shown.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideHomePresenterFactory implements Factory<HomeContract.Presenter> {
    private final PresenterModule module;

    private final Provider<HomeContract.Model> modelProvider;

    public PresenterModule_ProvideHomePresenterFactory(
            PresenterModule module, Provider<HomeContract.Model> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public HomeContract.Presenter get() {
        // Because the model is resolved inside get, each presenter pulls a new model and, through
        // ModelModule, a new repository as well.
        return Preconditions.checkNotNull(
                module.provideHomePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the module and the provider; no model is created until get runs.
     */
    public static Factory<HomeContract.Presenter> create(
            PresenterModule module, Provider<HomeContract.Model> modelProvider) {
        return new PresenterModule_ProvideHomePresenterFactory(module, modelProvider);
    }

    /**
     * Calls provideHomePresenter directly, for callers that already have a model.
     */
    public static HomeContract.Presenter proxyProvideHomePresenter(
            PresenterModule instance, HomeContract.Model model) {
        // No null check is applied on this path.
        return instance.provideHomePresenter(model);
    }
}
