/*
 * Opens the Trending tab of HomeActivity over a fresh BackendStandIn. That backend's trending list
 * is every image sorted by favourite count, with ties kept in category-then-image order, served
 * ten per page, so with all counts at zero page 2 begins at picture 11 of category 1. The tests
 * scroll to load page 2, use the floating top button and swipe refresh, and click like buttons.
 * They then check the backend's counts and the FavouriteStatus rows read through the App's dao
 * session. The last test injects a presenter into a bare fragment and drives it with a recording
 * View while the backend is down, checking the order of the loader calls.
 */
package com.lanridex.bestdpandquotes.features.screen.trending;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanridex.bestdpandquotes.AppHost;
import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.backend.BackendStandIn;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatus;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatusDao;
import com.lanridex.bestdpandquotes.features.screen.home.HomeActivity;
import com.lanridex.bestdpandquotes.features.screen.result.ResultVM;
import com.lanridex.bestdpandquotes.root.App;
import com.like.LikeButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.lanridex.bestdpandquotes.backend.BackendStandIn.imageId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Trending tab of HomeActivity over the backend stand-in: paging, refresh, the top button, likes, error paths. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFagmentTest {

    /**
     * A new server per test resets every favourite count to zero.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        AppHost.grantStorage();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
        // This clears Glide's singleton, so the next test builds a new one instead of reusing
        // loads bound to this closed server.
        Glide.tearDown();
    }

    @Test
    public void pagesOnScrollTopButtonAndSwipeRefresh() throws Exception {
        TrendingFagment trending = openTrending();
        RecyclerView rv = trending.rvStatus;
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        // Only page 1 is loaded (10 rows), and at the top the floating button is hidden.
        assertEquals(BackendStandIn.PAGE_SIZE, rv.getAdapter().getItemCount());
        assertFalse(trending.fbStatus.isShown());

        // Row 9 is the last row of page 1, and reaching it makes the list ask for page 2, which
        // brings the list to 20 rows.
        rv.scrollToPosition(9);
        AppHost.idleUntil(() -> rv.getAdapter().getItemCount() == 2 * BackendStandIn.PAGE_SIZE);
        layout();
        // The list is now scrolled well down, which must show the top button.
        assertTrue(layoutManager.findFirstVisibleItemPosition() > 5);
        assertTrue(trending.fbStatus.isShown());

        trending.fbStatus.performClick();
        // Five seconds of looper time lets the smooth scroll back to row 0 finish.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(0, layoutManager.findFirstVisibleItemPosition());
        assertFalse(trending.fbStatus.isShown());

        AppHost.swipeDown(trending.srlResults);
        // A refresh reloads page 1 alone, so the 20 rows drop back to 10.
        AppHost.idleUntil(() -> rv.getAdapter().getItemCount() == BackendStandIn.PAGE_SIZE);
        assertFalse(trending.srlResults.isRefreshing());

        // After the refresh the next scroll asks for page 2 again: its first row is picture 11.
        rv.scrollToPosition(9);
        AppHost.idleUntil(() -> rv.getAdapter().getItemCount() == 2 * BackendStandIn.PAGE_SIZE);
        AppHost.row(rv, 10).itemView.findViewById(R.id.img_like).performClick();
        // All counts are still zero, so row 10 is imageId(1, 11), and its count rises to 1 on the
        // backend.
        AppHost.idleUntil(() -> backend.getFavouriteCount(imageId(1, 11)) == 1);
    }

    @Test
    public void likeCountsOnTheBackendStoresTheFavouriteAndLeadsTrendingAsLiked() throws Exception {
        TrendingFagment trending = openTrending();
        RecyclerView rv = trending.rvStatus;
        rv.scrollToPosition(9);
        AppHost.idleUntil(() -> rv.getAdapter().getItemCount() == 2 * BackendStandIn.PAGE_SIZE);

        // Row 12 is the third picture of page 2.
        String liked = imageId(1, 13);
        AppHost.row(rv, 12).itemView.findViewById(R.id.img_like).performClick();
        FavouriteStatusDao dao = ((App) AppHost.app()).getDaoSession().getFavouriteStatusDao();
        // A like reaches the backend count and the local table separately, so the test waits for
        // both.
        AppHost.idleUntil(() -> backend.getFavouriteCount(liked) == 1 && dao.count() == 1);
        FavouriteStatus stored = dao.loadAll().get(0);
        assertEquals(liked, stored.getCategoryId());
        // The stored URL is the backend's PNG path for the liked id.
        assertTrue(stored.getImageUrl().endsWith("/images/" + liked + ".png"));

        rv.scrollToPosition(0);
        layout();
        AppHost.swipeDown(trending.srlResults);
        AppHost.idleUntil(() -> rv.getAdapter().getItemCount() == BackendStandIn.PAGE_SIZE);
        // Now imageId(1, 13) has count 1 and every other image has 0, so the refreshed page 1
        // leads with it as liked, while row 1 (imageId(1, 1)) is not liked.
        assertTrue(isLiked(AppHost.row(rv, 0).itemView));
        assertFalse(isLiked(AppHost.row(rv, 1).itemView));

        AppHost.row(rv, 0).itemView.findViewById(R.id.img_like).performClick();
        // A second click on a liked picture deletes its local favourite row.
        AppHost.idleUntil(() -> dao.count() == 0);
    }

    @Test
    public void backendDownHidesTheLoadersAndHandsNoData() throws Exception {
        // The fragment is never attached; it only holds the injected presenter.
        TrendingFagment holder = new TrendingFagment();
        ((App) AppHost.app()).getApplicationComponent().inject(holder);
        // The server is closed before any call, so every request fails.
        backend.shutdown();
        List<String> calls = new ArrayList<>();
        TrendingContract.View view = AppHost.recorder(TrendingContract.View.class, calls);

        holder.presenter.start(view);
        // The failed first load ends in hideLoading.
        AppHost.idleUntil(() -> calls.contains("hideLoading"));
        holder.presenter.getImagesWithPagination(2);
        // The failed page-2 request ends in hideBottomLoading instead.
        AppHost.idleUntil(() -> calls.contains("hideBottomLoading"));
        holder.presenter.onClickLikeButton(new ResultVM(imageId(1, 1), "x"));
        // The failed like ends in a hideLoading recorded after the bottom loader was hidden.
        AppHost.idleUntil(() -> calls.lastIndexOf("hideLoading") > calls.indexOf("hideBottomLoading"));

        // The bottom loader was shown just before it was hidden.
        assertEquals("showBottomLoading", calls.get(calls.indexOf("hideBottomLoading") - 1));
        // With no response, nothing is handed to the view.
        assertFalse(calls.contains("setData"));
        assertFalse(calls.contains("addToFavourites"));
    }

    /** Opens HomeActivity's Trending tab, storage granted, and waits for page 1. */
    private static TrendingFagment openTrending() throws Exception {
        HomeActivity home = AppHost.launch(HomeActivity.class, new Intent(AppHost.app(), HomeActivity.class));
        TrendingFagment trending = (TrendingFagment) AppHost.selectTab(home, 1, "TRENDING_FRAGMENT_TAG");
        // The test waits for page 1, then lets layout run so that rows exist.
        AppHost.idleUntil(() -> trending.rvStatus.getAdapter().getItemCount() > 0);
        layout();
        return trending;
    }

    private static void layout() {
        // 100 ms of main looper time lets pending layout passes and scroll callbacks run before
        // positions are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static boolean isLiked(View row) {
        boolean liked = ((LikeButton) row.findViewById(R.id.img_like)).isLiked();
        String text = ((TextView) row.findViewById(R.id.txt_like)).getText().toString();
        // The label must agree with the button, so a mismatch fails here rather than returning a
        // state.
        assertEquals(row.getContext().getString(liked ? R.string.status_liked : R.string.status_like), text);
        return liked;
    }
}
