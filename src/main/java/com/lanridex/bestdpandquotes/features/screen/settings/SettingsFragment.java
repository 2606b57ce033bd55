/*
 * Shows three settings switches and two banner ads, and stores the switch choices as a settings
 * row in a greenDAO table. When the view is created, it binds the views, takes the DAO from the
 * App's session and starts both ad loads. It then reads the stored rows into the switches. Switch
 * listeners copy each state into a field, and the save button writes those fields: an insert when
 * the table is empty, otherwise an update of the row that carries the fixed key, each with a
 * progress dialog and a toast. The ad views are paused, resumed and destroyed along with the
 * fragment.
 */
package com.lanridex.bestdpandquotes.features.screen.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.features.base.BaseFragment;
import com.lanridex.bestdpandquotes.features.screen.database.DaoSession;
import com.lanridex.bestdpandquotes.features.screen.database.NotificationSettings;
import com.lanridex.bestdpandquotes.features.screen.database.NotificationSettingsDao;
import com.lanridex.bestdpandquotes.root.App;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.greenrobot.greendao.rx.RxDao;
import org.greenrobot.greendao.rx.RxQuery;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsFragment extends BaseFragment {

    /**
     * Fixed key written on every save. Updates look up the row by this key, so only one keyed row
     * is used.
     */
    private static final int NOTIFICATION_KEY = 96;
    @BindView(R.id.sw_ads)
    Switch swAds;
    @BindView(R.id.sw_notification)
    Switch swNotification;
    @BindView(R.id.sw_sound)
    Switch swSound;
    @BindView(R.id.ad_settings)
    AdView adSettings;
    @BindView(R.id.ad_settings_top)
    AdView adSettingsTop;

    /**
     * Cached switch states that saving reads instead of the switches. They start false and change
     * only through the checked listeners. Loading stored values with setChecked updates them only
     * when a switch actually flips, so they stay equal to what the switches show.
     */
    private boolean playSound, showNotification, showAds;
    private AdRequest mAdRequest, mAdRequest2;

    RxDao<NotificationSettings, Long> mNotificationSettingsRxDao;
    DaoSession daoSession;
    RxQuery<NotificationSettings> mSettingsRxQuery;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_settings, container, false);
        ButterKnife.bind(this, v);

        // Order matters: initComponent needs the ad views bound just above, and
        // checkNotificationSettings needs the DAO that initComponent sets up.
        initComponent();
        checkNotificationSettings();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each ad view is checked for null because the binding's unbind sets these fields to null.
        if(adSettings != null) {
            adSettings.destroy();
        }
        if(adSettingsTop != null) {
            adSettingsTop.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adSettings != null) {
            adSettings.resume();
        }
        if(adSettingsTop != null) {
            adSettingsTop.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(adSettings != null) {
            adSettings.pause();
        }
        if(adSettingsTop != null) {
            adSettingsTop.pause();
        }
    }

    private void checkNotificationSettings(){
        mSettingsRxQuery = mNotificationSettingsRxDao.getDao().queryBuilder().rx();
        // Each stored row is emitted on the IO thread and handled on the main thread, so with
        // several rows the last one decides the switches. Errors and completion are ignored.
        mSettingsRxQuery.oneByOne().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationSettings>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NotificationSettings notificationSettings) {
                if(notificationSettings != null){
                    // The ads switch is always set off, whatever showAds the row holds.
                    swAds.setChecked(false);
                    swNotification.setChecked(notificationSettings.getShowNotification());
                    swSound.setChecked(notificationSettings.getPlaySound());
                }
            }
        });
    }

    private void initComponent() {
        FragmentActivity activity = getActivity();
        // Requires the fragment to be attached and the application to be an App.
        daoSession = ((App) activity.getApplication()).getDaoSession();
        mNotificationSettingsRxDao = daoSession.getNotificationSettingsDao().rx();

        mAdRequest = new AdRequest.Builder().build();
        mAdRequest2 = new AdRequest.Builder().build();

        adSettings.loadAd(mAdRequest);
        adSettingsTop.loadAd(mAdRequest2);
    }

    private void saveNotificationSettings(boolean playSound, boolean showNotification, boolean showAD){
        // The answer may come after the user has left this screen, when getActivity() is null.
        final Context appContext = getActivity().getApplicationContext();

        // The count here, and the lookup in the else branch, run synchronously on the calling
        // thread; only the insert and the update go through the IO scheduler.
        if(mNotificationSettingsRxDao.getDao().queryBuilder().count() == 0){

            NotificationSettings mNotificationSettings = new NotificationSettings();

            mNotificationSettings.setPlaySound(playSound);
            mNotificationSettings.setShowAds(showAD);
            mNotificationSettings.setShowNotification(showNotification);
            mNotificationSettings.setNotificationKey(NOTIFICATION_KEY);

            // The dialog is closed in onNext or in onError; onCompleted does nothing.
            showProgressDialog("Saving Settings");

            mNotificationSettingsRxDao.insert(mNotificationSettings).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationSettings>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressDialog();
                    Toast.makeText(appContext, "Settings could not be saved", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(NotificationSettings notificationSettings) {
                    dismissProgressDialog();
                    Toast.makeText(appContext, "Settings saved successfully", Toast.LENGTH_SHORT).show();
                }
            });

        }else {

            // Takes the first row with the fixed key. If rows exist but none carries that key, the
            // list is empty and get(0) throws IndexOutOfBoundsException.
            NotificationSettings notificationSettings = mNotificationSettingsRxDao.getDao().queryBuilder().where(NotificationSettingsDao.Properties.NotificationKey.eq(NOTIFICATION_KEY)).list().get(0);
            notificationSettings.setNotificationKey(NOTIFICATION_KEY);
            notificationSettings.setShowNotification(showNotification);
            notificationSettings.setPlaySound(playSound);
            notificationSettings.setShowAds(showAD);

            showProgressDialog("Updating settings");

            // On success the update emits the same entity, which reaches onNext.
            mNotificationSettingsRxDao.update(notificationSettings).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationSettings>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressDialog();
                    Toast.makeText(appContext, "Settings could not be updated", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(NotificationSettings notificationSettings) {
                    dismissProgressDialog();
                    Toast.makeText(appContext, "Settings updated successfully", Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    @OnCheckedChanged(R.id.sw_ads)
    public void onAdsSelected(CompoundButton buttonView, boolean isChecked) {
        showAds = isChecked;
    }

    @OnCheckedChanged(R.id.sw_sound)
    void onSwitchSoundSelected(CompoundButton buttonView, boolean isChecked) {
        playSound = isChecked;
    }

    @OnCheckedChanged(R.id.sw_notification)
    void onSwitchNotificationSelected(CompoundButton buttonView, boolean isChecked) {
        showNotification = isChecked;
    }

    @OnClick(R.id.btn_save)
    void onClickSaveButton() {

        // Passes the cached fields in the order sound, notification, ads, which matches the save
        // method's parameters.
        saveNotificationSettings(playSound, showNotification, showAds);

    }
}
