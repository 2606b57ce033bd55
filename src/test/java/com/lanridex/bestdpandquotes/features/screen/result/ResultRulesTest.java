/*
 * Tests the pieces the result screen is built on, without launching it. ResultVM.transform is
 * checked with hand-built images and favourites. ResultCategoryAdapter's append and refresh are
 * checked by binding a single holder at chosen positions. The presenter's error paths are checked
 * with the backend shut down and the io scheduler replaced by trampoline, recording each view
 * method it calls. tearDown resets RxJavaPlugins and Glide so neither change carries into other
 * tests.
 */
package com.lanridex.bestdpandquotes.features.screen.result;

import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanridex.bestdpandquotes.AppHost;
import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.api.response.ImageBeanItem;
import com.lanridex.bestdpandquotes.backend.BackendStandIn;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatus;
import com.lanridex.bestdpandquotes.root.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the result screen rests on: favourite flags, the adapter's append and refresh, the presenter's error paths. */
@RunWith(RobolectricTestRunner.class)
public class ResultRulesTest {

    @After
    public void tearDown() {
        // Undoes the io scheduler override from the presenter test; without this, later tests
        // would run their requests on the calling thread.
        RxJavaPlugins.reset();
        Glide.tearDown();
    }

    @Test
    public void transformFlagsOnlyImagesStoredAsFavourites() {
        // Gson parses the unquoted keys and single-quoted values here, giving three images: a, b
        // and c.
        List<ImageBeanItem> images = Arrays.asList(new Gson().fromJson(
                "[{image_id:'a',image_url:'u/a'},{image_id:'b',image_url:'u/b'},{image_id:'c',image_url:'u/c'}]",
                ImageBeanItem[].class));
        // The favourites hold "b" twice and an id "x" that is not among the images. transform
        // still returns one row per image, flags only b, and ignores x.
        List<FavouriteStatus> favourites = Arrays.asList(new FavouriteStatus(1L, "b", "u/b"),
                new FavouriteStatus(2L, "b", "u/b"), new FavouriteStatus(3L, "x", "u/x"));

        List<ResultVM> rows = ResultVM.transform(images, favourites);
        assertEquals(3, rows.size());
        assertEquals("c", rows.get(2).getImageId());
        assertEquals("u/c", rows.get(2).getImageUrl());
        assertFalse(rows.get(0).isAvailableInFavourite());
        assertTrue(rows.get(1).isAvailableInFavourite());
        assertFalse(rows.get(2).isAvailableInFavourite());
        // With no favourites, no row is flagged.
        assertFalse(ResultVM.transform(images, Collections.emptyList()).get(1).isAvailableInFavourite());
    }

    @Test
    public void adapterAppendsPagesAndRefreshReplacesThem() {
        // AppHost.recorder supplies a Callback whose calls, if any, go into the given list; the
        // list is not read here.
        ResultCategoryAdapter adapter = new ResultCategoryAdapter(AppHost.recorder(ResultCategoryAdapter.Callback.class, new ArrayList<>()));
        // A one-element array, so the anonymous observer can increment it.
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // The holder is created with a themed parent, so its row inflates; it is then rebound to
        // different positions.
        ResultVH holder = adapter.onCreateViewHolder(
                new FrameLayout(new ContextThemeWrapper(AppHost.app(), R.style.AppTheme)), 0);

        // setData appends: 10 unflagged rows followed by 10 flagged rows make 20.
        adapter.setData(page(false), null);
        adapter.setData(page(true), null);
        assertEquals(20, adapter.getItemCount());
        // Position 9 is the last row of the unflagged page, and position 10 is the first row of
        // the flagged page.
        adapter.onBindViewHolder(holder, 9);
        assertFalse(holder.imgLike.isLiked());
        adapter.onBindViewHolder(holder, 10);
        assertTrue(holder.imgLike.isLiked());
        assertEquals(AppHost.app().getString(R.string.status_liked), holder.txtLike.getText().toString());

        // setRefreshData replaces all 20 rows with the 10 given.
        adapter.setRefreshData(page(false), null);
        assertEquals(10, adapter.getItemCount());
        adapter.onBindViewHolder(holder, 0);
        assertFalse(holder.imgLike.isLiked());
        assertEquals(AppHost.app().getString(R.string.status_like), holder.txtLike.getText().toString());
        // There are three data changes, two setData calls and one refresh; >= allows the adapter
        // to notify more than once.
        assertTrue(changes[0] >= 3);
    }

    @Test
    public void presenterWithBackendDownHidesLoadingKeepsListAndStillRemovesFavourite() throws Exception {
        // Started so the app's component can be built and injected, then shut down so every
        // request fails.
        BackendStandIn backend = AppHost.startBackend();
        ResultActivity host = new ResultActivity();
        ((App) AppHost.app()).getApplicationComponent().inject(host);
        backend.shutdown();
        // Requests run on the calling thread, so each outcome has reached the main looper when idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The recorder adds the name of each View method the presenter calls to this list.
        List<String> calls = new ArrayList<>();
        ResultContract.Presenter presenter = host.presenter;
        // A row for image imageId(3, 1), with "u" as its URL.
        ResultVM row = new ResultVM(BackendStandIn.imageId(3, 1), "u");

        // start checks storage and shows loading; when the request fails, loading is hidden and no
        // list call follows.
        presenter.start(AppHost.recorder(ResultContract.View.class, calls), 3);
        assertEquals(Arrays.asList("checkStoragePermission", "showLoading", "hideLoading"), idleAndTake(calls));
        // Loading page 2 uses the bottom loader, which is hidden again when the request fails.
        presenter.getImages(3, 2);
        assertEquals(Arrays.asList("showBottomLoading", "hideBottomLoading"), idleAndTake(calls));
        // A failed refresh hides the spinner and asks the view for its category.
        presenter.swipeOnRefresh();
        assertEquals(Arrays.asList("hideRefresh", "getCategory"), idleAndTake(calls));
        // A like that fails produces no view call at all.
        presenter.onClickLikeButton(row);
        assertEquals(Collections.emptyList(), idleAndTake(calls));
        // Removing a favourite still reaches removeFromFavourites even though the backend call
        // fails.
        presenter.onRemoveItemFromFavourites(row);
        assertEquals(Arrays.asList("showLoading", "hideLoading", "removeFromFavourites"), idleAndTake(calls));
    }

    private static List<ResultVM> page(boolean favourite) {
        // Ten rows, id0 to id9 with URLs u0 to u9, all flagged the same way.
        List<ResultVM> page = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ResultVM row = new ResultVM("id" + i, "u" + i);
            row.setAvailableInFavourite(favourite);
            page.add(row);
        }
        return page;
    }
    private static List<String> idleAndTake(List<String> calls) {
        // Idles first so results posted to the main looper are recorded, then returns a copy and
        // clears the list, so each step sees only its own calls.
        AppHost.idle();
        List<String> taken = new ArrayList<>(calls);
        calls.clear();
        return taken;
    }
}
