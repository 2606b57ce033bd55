/*
 * Tests the Settings tab of HomeActivity against the NotificationSettings table in the App's DAO
 * session. setUp starts the backend, grants storage and launches HomeActivity, so each test only
 * switches tabs. Switch state is checked against rows read fresh from the database through
 * stored(). The sound test counts MediaPlayer creations while liking trending rows, to show that
 * the saved sound flag controls whether a like plays a sound.
 */
package com.lanridex.bestdpandquotes.features.screen.settings;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lanridex.bestdpandquotes.AppHost;
import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.backend.BackendStandIn;
import com.lanridex.bestdpandquotes.features.screen.database.NotificationSettings;
import com.lanridex.bestdpandquotes.features.screen.database.NotificationSettingsDao;
import com.lanridex.bestdpandquotes.features.screen.home.HomeActivity;
import com.lanridex.bestdpandquotes.root.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Settings tab of HomeActivity: the switches against the stored NotificationSettings row, and the rows' sound. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Needed because the trending tab loads its pictures and likes from it.
     */
    private BackendStandIn backend;
    private NotificationSettingsDao dao;
    /**
     * Launched once per test in setUp; every tab is opened from it.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        // Granted before launch so no tab is held back by a storage request.
        AppHost.grantStorage();
        dao = ((App) AppHost.app()).getDaoSession().getNotificationSettingsDao();
        home = AppHost.launch(HomeActivity.class, new Intent(AppHost.app(), HomeActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
        Glide.tearDown();
    }

    @Test
    public void switchesShowTheStoredRowWithAdsAlwaysOff() throws Exception {
        // The row is stored before the tab opens, so the fragment shows it on its first load.
        dao.insert(new NotificationSettings(null, 96, true, false, true));
        SettingsFragment settings = (SettingsFragment) AppHost.selectTab(home, 3, "SETTINGS_FRAGMENT_TAG");
        // The load is asynchronous, so the test waits for the notification switch to turn on
        // before checking the others.
        AppHost.idleUntil(() -> settings.swNotification.isChecked());
        assertFalse(settings.swSound.isChecked());
        // swAds stays off whatever the stored row holds.
        assertFalse(settings.swAds.isChecked());
    }

    @Test
    public void firstSaveInsertsTheRowAndTheNextUpdatesIt() throws Exception {
        SettingsFragment settings = (SettingsFragment) AppHost.selectTab(home, 3, "SETTINGS_FRAGMENT_TAG");
        // With no stored row, one click turns sound on. The saved row gets key 96, sound on, and
        // notification still off.
        settings.swSound.performClick();
        click(settings.getView().findViewById(R.id.btn_save));
        AppHost.idleUntil(() -> stored().size() == 1);
        NotificationSettings row = stored().get(0);
        assertEquals(96, row.getNotificationKey());
        assertTrue(row.getPlaySound());
        assertFalse(row.getShowNotification());

        // Flipping both switches and saving again updates that one row; no second row is added.
        settings.swSound.performClick();
        settings.swNotification.performClick();
        click(settings.getView().findViewById(R.id.btn_save));
        AppHost.idleUntil(() -> stored().get(0).getShowNotification());
        assertEquals(1, stored().size());
        assertFalse(stored().get(0).getPlaySound());
    }

    @Test
    public void theSavedSoundSettingIsWhatTheTrendingRowsGet() throws Exception {
        // A MediaPlayer created by a like counts as a sound played.
        AtomicInteger sounds = new AtomicInteger();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.incrementAndGet());
        SettingsFragment settings = (SettingsFragment) AppHost.selectTab(home, 3, "SETTINGS_FRAGMENT_TAG");
        // Notifications on and sound off are saved first.
        settings.swNotification.performClick();
        click(settings.getView().findViewById(R.id.btn_save));
        AppHost.idleUntil(() -> stored().size() == 1);

        // With sound off, liking a trending row creates no player.
        likeTrendingRow(0, BackendStandIn.imageId(1, 1));
        assertEquals(0, sounds.get());

        // Reopening the tab reloads the stored row. The test waits for it to show before toggling
        // sound, so the click does not land on switches that are still unset.
        SettingsFragment again = (SettingsFragment) AppHost.selectTab(home, 3, "SETTINGS_FRAGMENT_TAG");
        AppHost.idleUntil(() -> again.swNotification.isChecked());
        again.swSound.performClick();
        click(again.getView().findViewById(R.id.btn_save));
        AppHost.idleUntil(() -> stored().get(0).getPlaySound());

        // The liked picture now leads the trending list, so the next unliked one is row 1.
        likeTrendingRow(1, BackendStandIn.imageId(1, 2));
        // With sound saved on, the next like creates exactly one player.
        assertEquals(1, sounds.get());
    }

    /** The row as stored in "dp-db", not the session's cached copy. */
    private List<NotificationSettings> stored() {
        // detachAll empties the session's identity scope, so loadAll builds fresh entities from
        // the table.
        dao.detachAll();
        return dao.loadAll();
    }

    private static void click(View view) {
        view.performClick();
        // Lets the save reach the database before the caller waits on it.
        AppHost.idle();
    }

    private void likeTrendingRow(int position, String liked) throws Exception {
        // The trending tab is index 1; selecting it makes it load, and the test waits for rows
        // before tapping.
        RecyclerView rv = AppHost.selectTab(home, 1, "TRENDING_FRAGMENT_TAG").getView().findViewById(R.id.rv_trending);
        AppHost.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        AppHost.row(rv, position).itemView.findViewById(R.id.img_like).performClick();
        // Waits until the backend records the like, so the sound check runs after the like is
        // done.
        AppHost.idleUntil(() -> backend.getFavouriteCount(liked) == 1);
    }
}
