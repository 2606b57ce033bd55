/*
 * Hosts the app's four main screens behind a bottom navigation bar and swaps them in one at a
 * time. onCreate binds the view, and initComponent builds the bar from a menu resource and
 * installs a tab listener; only then is the home screen shown. Each show method looks up an
 * existing fragment by its tag and reuses it, creating a new one only when none is found, before
 * handing it to setFragment. If the launching intent carries a screenshot bundle, its image URI is
 * opened in an external viewer.
 */
package com.lanridex.bestdpandquotes.features.screen.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.features.base.ToolbarActivity;
import com.lanridex.bestdpandquotes.features.screen.favourites.FavouritesFragment;
import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeFragment;
import com.lanridex.bestdpandquotes.features.screen.settings.SettingsFragment;
import com.lanridex.bestdpandquotes.features.screen.trending.TrendingFagment;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;

public class HomeActivity extends ToolbarActivity {

    /**
     * Each screen's fragment gets a tag, so a tab switch can find and reuse the instance already
     * added instead of stacking a new one.
     */
    private static final String HOME_FRAGMENT_TAG = "HOME_FRAGMENT_TAG";
    private static final String TRENDING_FRAGMENT_TAG = "TRENDING_FRAGMENT_TAG";
    private static final String FAVOURITES_FRAGMENT_TAG = "FAVOURITES_FRAGMENT_TAG";
    private static final String SETTINGS_FRAGMENT_TAG = "SETTINGS_FRAGMENT_TAG";
    private AHBottomNavigationAdapter mAHBottomNavigationAdapter;
    private AHBottomNavigation.OnTabSelectedListener mTabSelectedListener;

    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;

    /**
     * Builds an intent that starts this activity as the root of a fresh task, clearing any
     * activities already in that task.
     */
    public static Intent newIntent(Context context) {

        Intent intent =  new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // CLEAR_TASK only takes effect together with NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before initComponent, which reads bottomNavigation.
        ButterKnife.bind(this);

        initComponent();

        showHomeFragment();
    }

    @Override
    public void onBackPressed() {
        // Back only asks; the dialog's OK finishes the activity.
        Log.e("here","here");
        showExitAppDialog();
    }

    private void initComponent() {

        mAHBottomNavigationAdapter =
            new AHBottomNavigationAdapter(this, R.menu.bottom_navigation_home);

        mTabSelectedListener = new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {

                // Reselecting the current tab returns false and changes nothing. Otherwise the
                // position follows the order of the menu items, so tapping the third item gives 2
                // and shows favourites.
                if (!wasSelected) {
                    switch (position) {
                        case 0:
                            showHomeFragment();
                            return true;
                        case 1:
                            showTrendingFragment();
                            return true;
                        case 2:
                            showFavouritesFragment();
                            return true;
                        case 3:
                            showSettingsFragment();
                            return true;
                    }
                }

                // Also reached for any position above 3, so an extra menu item would switch
                // nothing.
                return false;
            }
        };

        setBackButtonEnabled(false);

        // The adapter fills the bar with the menu's items before the listener is attached.
        mAHBottomNavigationAdapter.setupWithBottomNavigation(bottomNavigation);

        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setOnTabSelectedListener(mTabSelectedListener);

        // Both levels are optional: first the extras, then a nested bundle under EXTRA_URI that
        // holds a ScreenShotVM under EXTRA_BUNDLE.
        if(getIntent().getExtras()!=null) {
            Bundle bundle = getIntent().getExtras().getBundle("EXTRA_URI");
            if(bundle!=null) {
                ScreenShotVM screenShotVM =  bundle.getParcelable("EXTRA_BUNDLE");
                Log.e("Recieved Vm", screenShotVM.toString());
                openScreenshot(screenShotVM.getUri());
            }
        }
    }

    private void showSettingsFragment() {

        SettingsFragment settingsFragment =
            (SettingsFragment) findFragmentByTag(SETTINGS_FRAGMENT_TAG);

        // Reusing the instance found keeps one fragment per tag.
        setFragment(settingsFragment == null ? SettingsFragment.newInstance() : settingsFragment,
            SETTINGS_FRAGMENT_TAG);
    }

    private void showFavouritesFragment() {

        FavouritesFragment fragmentByTag =
            (FavouritesFragment) findFragmentByTag(FAVOURITES_FRAGMENT_TAG);

        setFragment(fragmentByTag == null ? FavouritesFragment.newInstance() : fragmentByTag,
            FAVOURITES_FRAGMENT_TAG);
    }

    private void showTrendingFragment() {

        TrendingFagment trendingFagment = (TrendingFagment) findFragmentByTag(TRENDING_FRAGMENT_TAG);

        setFragment(trendingFagment == null ? TrendingFagment.newInstance() : trendingFagment,
            TRENDING_FRAGMENT_TAG);
    }

    private void showHomeFragment() {

        HomeFragment homeFragment = (HomeFragment) findFragmentByTag(HOME_FRAGMENT_TAG);

        setFragment(homeFragment == null ? HomeFragment.newInstance() : homeFragment,
            HOME_FRAGMENT_TAG);
    }

    private void showExitAppDialog() {

        new MaterialDialog.Builder(this).content(R.string.home_message_exit)
            .positiveText(R.string.general_label_ok)
            .negativeText(R.string.general_label_cancel)
            .onPositive((dialog, which) -> finish())
            .onNegative((dialog, which) -> dialog.dismiss())
            .show();
    }

    /**
     * Asks any app that can display images to show uri, and grants the launched activity read
     * access to that URI.
     */
    private void openScreenshot(Uri uri){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri,"image/*");
        startActivity(intent);
    }
}
