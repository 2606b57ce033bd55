/*
 * Dagger module that turns the application Context into a GreenDaoSession, exposed as
 * DaoSessionImpl, with a new one on every injection.
 */
package com.lanridex.bestdpandquotes.module;

import android.content.Context;

import com.lanridex.bestdpandquotes.root.DaoSessionImpl;
import com.lanridex.bestdpandquotes.root.GreenDaoSession;

import dagger.Module;
import dagger.Provides;

@Module
public class DaoSessionModule {
    @Provides
    DaoSessionImpl provideDaoSession(Context context) {
        return new GreenDaoSession(context);
    }

}
