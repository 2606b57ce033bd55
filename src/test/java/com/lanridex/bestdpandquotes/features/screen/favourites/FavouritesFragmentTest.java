/*
 * Tests the Favourites tab against the favourites table in the App's DAO session and a backend
 * started for each test, and also FavouritesAdapter's list behaviour on its own. setUp starts the
 * backend and grants storage before any screen opens, and tearDown shuts the backend and resets
 * Glide. The screen tests launch HomeActivity, switch tabs with AppHost.selectTab and wait on
 * asynchronous loads with AppHost.idleUntil. The adapter test drives FavouritesAdapter on a bare
 * RecyclerView and records which rows its callback is asked to delete.
 */
package com.lanridex.bestdpandquotes.features.screen.favourites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanridex.bestdpandquotes.AppHost;
import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.api.ApiGenerator;
import com.lanridex.bestdpandquotes.api.ApiService;
import com.lanridex.bestdpandquotes.api.post.FavouritePostModel;
import com.lanridex.bestdpandquotes.backend.BackendStandIn;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatus;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatusDao;
import com.lanridex.bestdpandquotes.features.screen.home.HomeActivity;
import com.lanridex.bestdpandquotes.root.App;
import com.like.LikeButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.lanridex.bestdpandquotes.backend.BackendStandIn.imageId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The Favourites tab of HomeActivity over "dp-db" and the backend stand-in, and FavouritesAdapter's list rules. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesFragmentTest {

    /**
     * Started before each test. Its base URL builds the picture URLs in favourite(), and its
     * per-image favourite count is what the unlike test checks.
     */
    private BackendStandIn backend;
    /**
     * Taken from the same DAO session the App hands to its screens, so rows inserted here are the
     * rows the fragment loads.
     */
    private FavouriteStatusDao dao;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        // Granted before HomeActivity launches, so the favourites list is not held back by a
        // permission request.
        AppHost.grantStorage();
        dao = ((App) AppHost.app()).getDaoSession().getFavouriteStatusDao();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
        // Resets Glide's shared instance so image loads started in this test do not carry into the
        // next one.
        Glide.tearDown();
    }

    @Test
    public void emptyViewThenTheStoredFavouritesAndATapOpensThePopup() throws Exception {
        HomeActivity home = AppHost.launch(HomeActivity.class, new Intent(AppHost.app(), HomeActivity.class));
        FavouritesFragment favourites = openFavourites(home);
        // With no stored favourites the fragment shows the empty container and hides the list. The
        // load is asynchronous, so the test waits for it.
        AppHost.idleUntil(() -> favourites.containerNoFavItem.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, favourites.rvFavourite.getVisibility());

        // These rows are inserted after the tab has already loaded. Leaving for the Home tab and
        // reopening Favourites makes the fragment load again and pick them up.
        dao.insert(favourite(1, 1));
        dao.insert(favourite(2, 5));
        AppHost.selectTab(home, 0, "HOME_FRAGMENT_TAG");
        FavouritesFragment reopened = openFavourites(home);
        RecyclerView rv = reopened.rvFavourite;
        // Wait for both rows, because the reload is asynchronous.
        AppHost.idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, reopened.containerNoFavItem.getVisibility());
        View first = AppHost.row(rv, 0).itemView;
        // A stored favourite is shown already liked, with the liked label.
        assertTrue(((LikeButton) first.findViewById(R.id.img_like)).isLiked());
        assertEquals(home.getString(R.string.status_liked), ((TextView) first.findViewById(R.id.txt_like)).getText().toString());

        ImageView picture = first.findViewById(R.id.img_status);
        // The picture comes through Glide from the backend URL. The tap has to wait until it is
        // set, because the popup reuses this view's drawable.
        AppHost.idleUntil(() -> picture.getDrawable() != null);
        picture.performClick();
        AppHost.idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ImageView shown = popup.findViewById(R.id.img_result);
        assertNotNull(shown);
        // The popup shows the same Drawable instance as its background; it does not load the
        // picture again.
        assertSame(picture.getDrawable(), shown.getBackground());
    }

    @Test
    public void unlikeRemovesTheFavouriteFromBackendAndDatabaseAndTheLastLeavesTheEmptyView() throws Exception {
        // Each favourite is first saved on the backend through the real API, so unliking has a
        // backend count of 1 to bring down to 0. The image id is read back from getCategoryId,
        // which favourite() filled with imageId.
        ApiService api = new ApiGenerator().createApi(ApiService.class);
        for (FavouriteStatus status : Arrays.asList(favourite(1, 1), favourite(2, 5))) {
            FavouritePostModel like = new FavouritePostModel();
            like.setImage_id(status.getCategoryId());
            // blockingFirst waits for each save to finish before the screen starts.
            api.saveFavourite(like).blockingFirst();
            dao.insert(status);
        }
        HomeActivity home = AppHost.launch(HomeActivity.class, new Intent(AppHost.app(), HomeActivity.class));
        FavouritesFragment favourites = openFavourites(home);
        RecyclerView rv = favourites.rvFavourite;
        AppHost.idleUntil(() -> rv.getAdapter().getItemCount() == 2);

        // Rows follow insertion order, so row 1 holds imageId(2, 5).
        AppHost.row(rv, 1).itemView.findViewById(R.id.img_like).performClick();
        // The backend delete and the database delete both complete asynchronously, so the test
        // waits for both.
        AppHost.idleUntil(() -> backend.getFavouriteCount(imageId(2, 5)) == 0 && dao.count() == 1);
        assertEquals(1, backend.getFavouriteCount(imageId(1, 1)));
        assertEquals(imageId(1, 1), dao.loadAll().get(0).getCategoryId());
        assertEquals(1, rv.getAdapter().getItemCount());
        // With one row still left, the list stays visible.
        assertEquals(View.VISIBLE, rv.getVisibility());

        AppHost.row(rv, 0).itemView.findViewById(R.id.img_like).performClick();
        AppHost.idleUntil(() -> backend.getFavouriteCount(imageId(1, 1)) == 0 && dao.count() == 0);
        // Removing the last favourite switches the tab to the empty container.
        AppHost.idleUntil(() -> favourites.containerNoFavItem.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
    }

    @Test
    public void adapterAppendsRefreshReplacesAndUnlikeDeletesThatRow() {
        // A plain Activity hosts the RecyclerView, so the adapter is tested without the fragment
        // or the database.
        Activity host = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // A themed context, so row layouts that use theme attributes can inflate.
        RecyclerView rv = new RecyclerView(new ContextThemeWrapper(host, R.style.AppTheme));
        rv.setLayoutManager(new LinearLayoutManager(host));
        List<FavouriteStatus> deleted = new ArrayList<>();
        // Only onClickDelete is recorded; the other callbacks do nothing.
        FavouritesAdapter adapter = new FavouritesAdapter(new FavouritesAdapter.Callback() {
            @Override
            public void onClickDelete(FavouriteStatus status) {
                deleted.add(status);
            }

            @Override
            public void onClickSave(FavouriteStatus status, ImageView btnSave, View layout) {
            }

            @Override
            public void onClickShare(FavouriteStatus status, ImageView btn, View layout) {
            }

            @Override
            public void onClickImage(FavouriteStatus status, ImageView btn) {
            }
        });
        rv.setAdapter(adapter);
        host.setContentView(rv);
        FavouriteStatus a = favourite(1, 1);
        FavouriteStatus b = favourite(1, 2);
        FavouriteStatus c = favourite(1, 3);

        // setData appends rather than replaces. Two calls give [a, b] and then [a, b, c], so the
        // count is 3.
        adapter.setData(Arrays.asList(a, b));
        adapter.setData(Collections.singletonList(c));
        assertEquals(3, adapter.getItemCount());
        // Tapping like on row 2 (c) reports c to the callback and removes that row from the
        // adapter: 3 rows become 2.
        AppHost.row(rv, 2).itemView.findViewById(R.id.img_like).performClick();
        assertEquals(Collections.singletonList(c), deleted);
        assertEquals(2, adapter.getItemCount());

        // refreshData replaces every row, so [a, b] becomes [b].
        adapter.refreshData(Collections.singletonList(b));
        assertEquals(1, adapter.getItemCount());
        AppHost.row(rv, 0).itemView.findViewById(R.id.img_like).performClick();
        // The deletes arrive in order, c and then b, and the adapter ends empty.
        assertEquals(Arrays.asList(c, b), deleted);
        assertEquals(0, adapter.getItemCount());
    }

    private FavouriteStatus favourite(int category, int n) {
        // The key is left null; the id comes from BackendStandIn.imageId, and the URL is the
        // backend base plus "images/<id>.png".
        String id = imageId(category, n);
        return new FavouriteStatus(null, id, backend.getBaseUrl() + "images/" + id + ".png");
    }

    /** Selects the Favourites tab; storage is granted, so the list's permission check ends at once. */
    private static FavouritesFragment openFavourites(HomeActivity home) {
        // The Favourites tab is index 2 under the given fragment tag.
        return (FavouritesFragment) AppHost.selectTab(home, 2, "FAVOURITES_FRAGMENT_TAG");
    }
}
