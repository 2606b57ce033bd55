package com.lanridex.bestdpandquotes;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import com.lanridex.bestdpandquotes.backend.BackendStandIn;
import com.lanridex.bestdpandquotes.features.screen.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in the tests, as Robolectric leaves it to them: the backend stand-in, activities
 * launched from the intents the app starts, and the main looper run until what a test waits for
 * has arrived from the background threads.
 */
public final class AppHost {

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static BackendStandIn startBackend() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        backend.start();
        return backend;
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start and resume; visible attaches the window so views are laid out
        // and can be clicked and drawn.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        // Runs the work that the launch posted to the main looper.
        idle();
        return activity;
    }

    /** Launches the next activity that the app started, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity launchNextStarted() throws Exception {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) {
            fail("no activity was started");
        }
        // Uses the class named in the intent's component, so the intent must name its component
        // explicitly.
        return launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Measured on the wall clock, because the background threads run in real time, not on the
        // looper's clock.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Moves the paused looper's clock 10 ms each round, so delayed posts come due.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting on the main looper");
            }
            // Gives the background threads real time to post their results.
            Thread.sleep(10);
        }
    }

    /** Selects a tab of Home's bottom navigation; answers the fragment shown under that tag. */
    public static Fragment selectTab(HomeActivity home, int tab, String tag) {
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(tab);
        idle();
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The row at that position, scrolled to and laid out. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Lets the scroll and layout happen; findViewHolderForAdapterPosition answers null for a
        // row that is not laid out.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Drags down from the top of the list far enough to start a refresh, as a finger would. */
    public static void swipeDown(SwipeRefreshLayout layout) throws Exception {
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Starts near the top, then moves down in 40-pixel steps to 400, far enough to pass the
        // refresh trigger.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 400; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 450, MotionEvent.ACTION_UP, x, 400, 0));
        // The refresh must already be showing, or the drag did not reach far enough.
        assertTrue(layout.isRefreshing());
        // The pull ends in a view animation whose end calls the listener; Robolectric does not end
        // view animations, so the listener is called as that end would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** An implementation of the interface that only records the names of the methods called. */
    public static <T> T recorder(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName());
            // int methods answer 0 because a null cannot be unboxed to a primitive; every other
            // return type gets null.
            return method.getReturnType() == int.class ? 0 : null;
        }));
    }
}
