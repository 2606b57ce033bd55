/*
 * Adds action-bar and fragment helpers on top of BaseActivity. The home arrow is routed to
 * onBackPressed, and fragments are swapped into R.id.container under a tag that findFragmentByTag
 * can later look up.
 */
package com.lanridex.bestdpandquotes.features.base;

import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.lanridex.bestdpandquotes.R;

/**
 * Activity with the action bar: an optional up arrow that goes back, and fragments shown by tag
 * in R.id.container.
 */
public class ToolbarActivity extends BaseActivity {

    protected void setBackButtonEnabled(boolean enabled) {
        // Needs a support action bar; getSupportActionBar returns null when the theme has none.
        getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected void setFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .commit();
    }
}
