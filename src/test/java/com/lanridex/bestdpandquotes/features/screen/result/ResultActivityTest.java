/*
 * Tests ResultActivity for category 3 against a backend started for each test: paging and refresh,
 * like and unlike, saving, sharing, and the denied-storage path. open() launches the screen with
 * storage either granted or denied and waits for page 1. The save and share tests first point
 * FileProvider's external root at Robolectric's storage through useTestStorage. denyStorage
 * finishes the permission activity that the storage check started by answering it with every
 * permission denied. Results are read from the backend's counts, the DAO, the files on disk, the
 * notification manager and the intents recorded by the shadow application.
 */
package com.lanridex.bestdpandquotes.features.screen.result;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.lanridex.bestdpandquotes.AppHost;
import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.backend.BackendStandIn;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatusDao;
import com.lanridex.bestdpandquotes.features.screen.home.HomeActivity;
import com.lanridex.bestdpandquotes.features.screen.home.ScreenShotVM;
import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeVM;
import com.lanridex.bestdpandquotes.root.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import static com.lanridex.bestdpandquotes.backend.BackendStandIn.PAGE_SIZE;
import static com.lanridex.bestdpandquotes.backend.BackendStandIn.imageId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A category's pictures (jobs 3, 5, 7, 8 and 9) through the launched ResultActivity. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Started for each test. Its paging and favourite counts are what the tests check against.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Started before any activity launches, so page 1 can load from it.
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        // Runs the click debouncer's re-enable, which is static.
        AppHost.idle();
        // Shut down only after the final idle, so work still pending can reach the backend.
        backend.shutdown();
        // Resets Glide's shared instance between tests.
        Glide.tearDown();
    }

    @Test
    public void pagesOnScrollRefreshesAndScrollsBackToTop() throws Exception {
        ResultActivity activity = open(true);
        RecyclerView rv = activity.rvStatus;
        LinearLayoutManager layout = (LinearLayoutManager) rv.getLayoutManager();
        // The first load brings exactly one page.
        assertEquals(PAGE_SIZE, count(activity));
        assertEquals(0, layout.findFirstVisibleItemPosition());

        // Scrolling to the last row of page 1 fetches page 2, so the count doubles to 2 *
        // PAGE_SIZE.
        rv.scrollToPosition(PAGE_SIZE - 1);
        AppHost.idleUntil(() -> count(activity) == 2 * PAGE_SIZE);
        // The scroll-to-top button appears once the list has moved away from the top.
        assertTrue(activity.fbStatus.isShown());

        // Tapping the button scrolls back to row 0 and hides the button again.
        activity.fbStatus.performClick();
        AppHost.idleUntil(() -> layout.findFirstVisibleItemPosition() == 0 && !activity.fbStatus.isShown());

        // The swipe-down refresh replaces both pages with page 1 alone and turns the refresh
        // spinner off.
        AppHost.swipeDown(activity.srlResults);
        AppHost.idleUntil(() -> count(activity) == PAGE_SIZE);
        assertFalse(activity.srlResults.isRefreshing());

        // After the refresh the list holds page 1 again, so scrolling to its end should bring page 2.
        rv.scrollToPosition(PAGE_SIZE - 1);
        AppHost.idleUntil(() -> count(activity) > PAGE_SIZE);
        // Exactly one more page is added, not the rest of the category.
        assertEquals(2 * PAGE_SIZE, count(activity));
    }

    @Test
    public void likeAndUnlikeChangeBackendCountAndStoredFavourites() throws Exception {
        // The DAO from the App's session, holding the favourites that a like stores.
        FavouriteStatusDao dao = ((App) AppHost.app()).getDaoSession().getFavouriteStatusDao();
        ResultActivity activity = open(true);
        ResultVH first = row(activity, 0);
        ResultVH second = row(activity, 1);

        // containerLike toggles the like. The stored row appears asynchronously, so the test waits
        // on the DAO count before the next tap.
        first.containerLike.performClick();
        AppHost.idleUntil(() -> dao.count() == 1);
        second.containerLike.performClick();
        AppHost.idleUntil(() -> dao.count() == 2);
        // Row n of category 3 is imageId(3, n + 1), so rows 0 and 1 are images 1 and 2.
        assertEquals(1, backend.getFavouriteCount(imageId(3, 1)));
        assertEquals(1, backend.getFavouriteCount(imageId(3, 2)));

        // A second tap on row 0 unlikes it: the DAO drops to 1 row and the backend count for image
        // 1 returns to 0.
        first.containerLike.performClick();
        AppHost.idleUntil(() -> dao.count() == 1);
        assertFalse(first.imgLike.isLiked());
        assertEquals(0, backend.getFavouriteCount(imageId(3, 1)));
        assertEquals(imageId(3, 2), dao.loadAll().get(0).getCategoryId());

        // A list loaded after that shows the stored favourite as liked.
        ResultActivity again = open(true);
        // The liked flag comes from the stored favourites, so only image 2 shows as liked.
        assertFalse(row(again, 0).imgLike.isLiked());
        assertTrue(row(again, 1).imgLike.isLiked());
    }

    @Test
    public void saveWritesJpegAndPostsNotificationOpeningIt() throws Exception {
        // Must run before the screen opens, so FileProvider builds its roots from this test's
        // storage.
        File pictures = useTestStorage();
        ResultActivity activity = open(true);

        // Storage was granted in open(), so the save runs without a prompt.
        row(activity, 0).itemView.findViewById(R.id.container_save).performClick();
        AppHost.idle();

        // The picture goes into a "360DpQuotes" folder under the public Pictures directory.
        File[] saved = new File(pictures, "360DpQuotes").listFiles();
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        assertTrue(saved[0].getName().endsWith(".jpg"));
        // A JPEG file starts with the bytes FF D8: (0xFF << 8) | 0xD8 gives 0xFFD8.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | (jpeg[1] & 0xFF));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification posted with id 2.
        Notification notification = shadowOf(manager).getNotification(2);
        // getSavedIntent returns the Intent wrapped inside the notification's PendingIntent.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        // The saved picture's Uri is nested inside a bundle: the extra "EXTRA_URI" holds a bundle,
        // which holds the ScreenShotVM under "EXTRA_BUNDLE". Its content Uri ends with the file's
        // name.
        ScreenShotVM shot = open.getBundleExtra("EXTRA_URI").getParcelable("EXTRA_BUNDLE");
        assertEquals("content", shot.getUri().getScheme());
        assertEquals(saved[0].getName(), shot.getUri().getLastPathSegment());
    }

    @Test
    public void shareOffersJpegAsContentUriInChooser() throws Exception {
        // Share also writes a file through FileProvider, so it needs the same storage setup as
        // save.
        useTestStorage();
        ResultActivity activity = open(true);

        row(activity, 0).itemView.findViewById(R.id.container_share).performClick();
        AppHost.idle();

        // The app starts a chooser that wraps the actual ACTION_SEND intent.
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The Uri is served by this package's ".fileprovider" authority.
        assertEquals(activity.getPackageName() + ".fileprovider", uri.getAuthority());
        // The shared file is written to the app's own external Pictures directory and is not
        // empty.
        assertTrue(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment()).length() > 0);
    }

    @Test
    public void deniedStorageSavesNothingAndDialogOpensAppSettings() throws Exception {
        // Storage is denied once during launch, so the list still loads.
        ResultActivity activity = open(false);

        // Tapping save starts a new storage check, which denyStorage denies as well.
        row(activity, 0).itemView.findViewById(R.id.container_save).performClick();
        denyStorage();
        // Nothing is written to the public Pictures folder.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "360DpQuotes").exists());
        // denyStorage took every intent started so far, so null here means the denial started
        // nothing further.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The denial opens a dialog titled with the permission-denied string.
        assertEquals(activity.getString(R.string.general_error_permissiondenied), dialog.getTitleView().getText().toString());

        // Its positive button opens this package's app-details page in system settings.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent settings = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), settings.getData());
    }

    /**
     * Points FileProvider's external root at this test's storage. Its roots are cached statically,
     * so a cache filled in an earlier test (with that test's folders) is cleared.
     */
    private static File useTestStorage() throws Exception {
        // Robolectric's public Pictures directory, which is where save writes.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The external storage root is set to the parent of Pictures, so FileProvider's external
        // root contains the files the app writes there.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        // sCache is a private static field, so reflection is needed to read and clear it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        return pictures;
    }

    /** Opens category 3, with or without storage granted, and waits for page 1. */
    private static ResultActivity open(boolean granted) throws Exception {
        if (granted) {
            // Granting before launch lets the storage check at start pass without starting a
            // permission activity.
            AppHost.grantStorage();
        }
        // Category 3, the category whose image ids the tests build with imageId(3, n).
        ResultActivity activity = AppHost.launch(ResultActivity.class,
                ResultActivity.newIntent(AppHost.app(), new HomeVM(3, "Hug you", R.drawable.hugg)));
        if (!granted) {
            // With storage not granted, the launch starts a permission activity, which is answered
            // here with a denial.
            denyStorage();
        }
        // Waits until the first page has reached the adapter.
        AppHost.idleUntil(() -> count(activity) > 0);
        return activity;
    }

    /** Launches the permission activity the storage check started, and the user denies the request. */
    private static void denyStorage() throws Exception {
        // Builds and runs the activity whose intent the storage check started.
        Activity check = AppHost.launchNextStarted();
        ShadowActivity.PermissionsRequest request = shadowOf(check).getLastRequestedPermission();
        // The system's permission screen, answered below.
        shadowOf(AppHost.app()).getNextStartedActivity();
        // One result per requested permission, all of them PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Answers the activity directly, as the system would after the user refuses.
        check.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Lets the reaction to the denial, such as the dialog, run before the caller checks it.
        AppHost.idle();
    }

    private static int count(ResultActivity activity) {
        // The adapter's row count, which grows by one page at a time.
        return activity.rvStatus.getAdapter().getItemCount();
    }

    private static ResultVH row(ResultActivity activity, int position) {
        // The cast holds because ResultActivity's list binds ResultVH rows.
        return (ResultVH) AppHost.row(activity.rvStatus, position);
    }
}
