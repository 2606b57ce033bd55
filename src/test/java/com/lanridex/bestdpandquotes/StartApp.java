package com.lanridex.bestdpandquotes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanridex.bestdpandquotes.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start under Robolectric, its host here (run by the README's start command, not by the
 * test run): starts the backend stand-in, launches the manifest's launcher activity, runs past the
 * splash, launches the activity that the app started and saves a PNG of each screen under
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started first, so the app's first requests already reach it.
        BackendStandIn backend = AppHost.startBackend();
        try {
            Application app = AppHost.app();
            // The launcher activity comes from the manifest, so this start follows whatever the
            // manifest declares.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            save(AppHost.launch(Class.forName(launcher.getComponent().getClassName())
                    .asSubclass(Activity.class), launcher), "splash");

            // Two seconds of looper time let the splash's delayed start of the next activity come
            // due.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Activity next = AppHost.launchNextStarted();
            // Lets the pictures that load in the background arrive.
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // Each idle moves the looper by 100 ms and each sleep gives the loading threads 50
                // ms of real time; 20 rounds make two seconds of looper time.
                Thread.sleep(50);
            }
            save(next, next.getClass().getSimpleName());
        } finally {
            backend.shutdown();
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At mdpi one dp is one pixel, so the qualifiers give a screen of 400 by 700 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File folder = new File("target/screens");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + new File(folder, name + ".png").getAbsolutePath());
    }
}
