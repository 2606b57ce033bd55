package com.lanridex.bestdpandquotes.features.base;

import android.support.v7.app.AppCompatActivity;

import com.lanridex.bestdpandquotes.root.App;
import com.lanridex.bestdpandquotes.root.ApplicationComponent;

/**
 * Base of every activity; gives access to the application's injection component.
 */
public class BaseActivity extends AppCompatActivity {

    protected ApplicationComponent getInjection() {
        // Requires the manifest's application class to be App. Any other application makes this
        // cast throw.
        return ((App) getApplication()).getApplicationComponent();
    }
}
