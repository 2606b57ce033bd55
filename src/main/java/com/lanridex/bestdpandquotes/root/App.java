/*
 * Starts crash reporting, the ads SDK and Firebase, then builds the dependency component and opens
 * the greenDAO database session. The rest of the app reads these through the two getters, which
 * return null until onCreate has run. A localization delegate is hooked into attachBaseContext,
 * configuration changes and getApplicationContext, so each of these passes through it.
 */
package com.lanridex.bestdpandquotes.root;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;
import com.lanridex.bestdpandquotes.features.screen.database.DaoMaster;
import com.lanridex.bestdpandquotes.features.screen.database.DaoSession;
import com.lanridex.bestdpandquotes.module.ApplicationModule;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import io.fabric.sdk.android.Fabric;

import org.greenrobot.greendao.database.Database;

public class App extends Application {
    private ApplicationComponent mApplicationComponent;
    private DaoSession daoSession;
    /**
     * Initialised with the field because attachBaseContext runs before onCreate and already uses
     * it.
     */
    private LocalizationApplicationDelegate mLocalizationApplicationDelegate = new LocalizationApplicationDelegate(this);
    private static final String APP_ID = "YOUR_ADMOB_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        MobileAds.initialize(this, APP_ID);


        FirebaseApp.initializeApp(this);

        // build throws IllegalStateException without an ApplicationModule; the other modules
        // default to new instances.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        // Uses the same database name that GreenDaoSession opens, so both sessions work on one
        // database.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper( this, "dp-db" );

        Database db = helper.getWritableDb();

        daoSession = new DaoMaster( db ).newSession();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The delegate wraps the base context before the framework stores it.
        super.attachBaseContext(mLocalizationApplicationDelegate.attachBaseContext(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mLocalizationApplicationDelegate.onConfigurationChanged(this);
    }

    @Override
    public Context getApplicationContext() {
        return mLocalizationApplicationDelegate.getApplicationContext(super.getApplicationContext());
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public DaoSession getDaoSession(){
        return daoSession;
    }
}
