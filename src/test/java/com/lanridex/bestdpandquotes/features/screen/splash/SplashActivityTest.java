/*
 * Runs SplashActivity under Robolectric against a BackendStandIn that is started fresh for each
 * test and shut down after it. One test checks the timing: the logo gets a TranslateAnimation, and
 * nothing is started until more than 1500 ms after creation, when Home opens and the splash
 * finishes. The other tests call the private callApiToUpdateToken by reflection. They then read
 * the backend's saved token and the isTokenSaved flag of DpSharePreferance to see that a good
 * upload is recorded and later starts skip it, while a failed upload leaves the flag unset and
 * still opens Home. Whether Play services were asked for is read from log lines under one tag.
 */
package com.lanridex.bestdpandquotes.features.screen.splash;

import android.content.Intent;
import android.os.SystemClock;
import android.view.animation.TranslateAnimation;

import com.lanridex.bestdpandquotes.backend.BackendStandIn;
import com.lanridex.bestdpandquotes.features.screen.home.HomeActivity;
import com.lanridex.bestdpandquotes.utils.preferance.DpSharePreferance;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import static com.lanridex.bestdpandquotes.AppHost.app;
import static com.lanridex.bestdpandquotes.AppHost.idleUntil;
import static com.lanridex.bestdpandquotes.AppHost.launch;
import static com.lanridex.bestdpandquotes.AppHost.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash: its logo and delay on to Home, and the one-time token upload. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Each test gets its own server, so a token saved in one test never shows up in another.
     */
    private BackendStandIn mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = startBackend();
    }

    @After
    public void tearDown() throws Exception {
        mBackend.shutdown();
    }

    @Test
    public void slidesLogoInThenOpensHomeAfterDelayAndFinishes() {
        // The clock is read before start(), because launching advances it.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = start();
        // The first animation on the logo view is the slide-in.
        assertTrue(shadowOf(splash.imgSplash).getAnimations().get(0) instanceof TranslateAnimation);

        // Robolectric runs the logo's animation through while launching; the delay counts from onCreate.
        ShadowLooper.idleMainLooper(created + 1500 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        // At exactly 1500 ms after creation, nothing has been started and the splash is still
        // alive.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 200 ms more, which is 1700 ms after creation, is enough for the delayed start of Home to
        // run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertHomeStarted();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tokenIsSentOnceAndLaterStartsSkipIt() throws Exception {
        // This host has no Play services: the splash asks for them and goes on without the token.
        SplashActivity splash = startPastDelay();
        // startPastDelay cleared the log, so these lines come from this start only.
        assertTrue(askedForPlayServices());
        assertHomeStarted();
        // Without Play services no token reaches the backend and the preference flag stays false.
        assertNull(mBackend.getSavedToken());
        assertFalse(new DpSharePreferance(app()).isTokenSaved());

        // The upload is driven directly, since the start above skipped it.
        callApiToUpdateToken(splash);
        // The upload runs off the main thread, and the saved flag is the sign that it finished.
        idleUntil(() -> new DpSharePreferance(app()).isTokenSaved());
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        // The token the backend stored must be the instance-id token itself.
        assertEquals(token, mBackend.getSavedToken());
        // A finished upload starts Home a second time.
        assertHomeStarted();

        // Saved: the next start goes straight to Home without asking for Play services.
        startPastDelay();
        // The log was cleared again, so an empty list for the tag means the check never ran.
        assertFalse(askedForPlayServices());
        assertHomeStarted();
    }

    @Test
    public void failedTokenUploadStillOpensHomeAndLeavesTokenUnsaved() throws Exception {
        SplashActivity splash = startPastDelay();
        // The Home start from the delay is dropped, so only a start caused by the failed upload
        // counts below.
        shadowOf(app()).clearNextStartedActivities();
        // With the server closed, the upload cannot connect and fails.
        mBackend.shutdown();

        callApiToUpdateToken(splash);
        // peek leaves the intent in place so that assertHomeStarted can consume it.
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertHomeStarted();
        assertFalse(new DpSharePreferance(app()).isTokenSaved());
    }

    private static SplashActivity start() {
        // The package's launcher intent is the one a tap on the app icon sends.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return launch(SplashActivity.class, launcher);
    }

    private static SplashActivity startPastDelay() {
        ShadowLog.clear();
        SplashActivity splash = start();
        // 1600 ms after launch, on top of the time launching already advanced, passes the 1500 ms
        // delay.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        return splash;
    }

    /** The Play services check logs under this tag each time it finds them missing. */
    private static boolean askedForPlayServices() {
        return !ShadowLog.getLogsForTag("GooglePlayServicesUtil").isEmpty();
    }

    private static void callApiToUpdateToken(SplashActivity splash) throws Exception {
        // The method is found by name, so renaming it makes this throw NoSuchMethodException.
        Method method = SplashActivity.class.getDeclaredMethod("callApiToUpdateToken");
        method.setAccessible(true);
        method.invoke(splash);
    }

    private static void assertHomeStarted() {
        // getNextStartedActivity removes the intent it returns, so each call checks a new start.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
