/*
 * Tests HomeActivity's category grid and its exit dialog under Robolectric, with no backend
 * started. The grid test reads the adapter and layout manager after launch and taps one cell. The
 * intent that the tap produces is read from the shadow application, so ResultActivity itself never
 * runs. The dialog test calls onBackPressed directly and presses the dialog's buttons, idling the
 * looper so each click takes effect.
 */
package com.lanridex.bestdpandquotes.features.screen.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeVM;
import com.lanridex.bestdpandquotes.features.screen.result.ResultActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lanridex.bestdpandquotes.AppHost.app;
import static com.lanridex.bestdpandquotes.AppHost.idle;
import static com.lanridex.bestdpandquotes.AppHost.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: the category grid and its tap, and the exit dialog on Back. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @After
    public void tearDown() {
        // Resets Glide's shared instance so state left by this test does not carry into the next
        // one.
        Glide.tearDown();
    }

    @Test
    public void showsCategoriesInThreeColumnsAndTapOpensResultForThatCategory() {
        HomeActivity home = launch(HomeActivity.class, HomeActivity.newIntent(app()));
        RecyclerView grid = home.findViewById(R.id.rv_home);
        // 18 categories in 3 columns make six rows.
        assertEquals(18, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Love you", name(grid, 0));
        // Position 4 is the fifth cell, row 2 column 2 of the grid.
        assertEquals("Love Breakup", name(grid, 4));

        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        // getNextStartedActivity returns the intent the app asked to start; Robolectric does not
        // launch it.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        HomeVM category = next.getParcelableExtra("EXTRA_HOME_VM");
        // The id is one-based against the position: position 4 carries category 5.
        assertEquals(5, category.getCategoryId());
        assertEquals("Love Breakup", category.getCategoryName());
    }

    @Test
    public void backAsksToExitCancelStaysOkFinishes() {
        HomeActivity home = launch(HomeActivity.class, HomeActivity.newIntent(app()));

        home.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.home_message_exit), dialog.getContentView().getText().toString());
        // Cancel only dismisses the dialog; the activity keeps running.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        // Lets the posted dismissal run before the dialog state is checked.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // A second Back builds a new dialog, so the latest one is looked up again before OK is
        // pressed.
        home.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    private static String name(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen after launch can be read this way.
        TextView name = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_name);
        return name.getText().toString();
    }
}
