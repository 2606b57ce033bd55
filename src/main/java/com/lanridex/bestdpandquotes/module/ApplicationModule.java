/*
 * Dagger module that keeps the App instance and provides its application Context as a singleton
 * for the rest of the graph, such as the DAO session module.
 */
package com.lanridex.bestdpandquotes.module;

import android.content.Context;

import com.lanridex.bestdpandquotes.root.App;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    /**
     * Set once by the constructor; only provideContext reads it.
     */
    private App mApplication;

    /**
     * Constructor of the module
     *
     * @param app the application
     */
    public ApplicationModule(App app) {
        mApplication = app;
    }

    /**
     * @return Application's context
     */
    @Provides
    @Singleton
    public Context provideContext() {
        return mApplication.getApplicationContext();
    }
}
