/*
 * Builds intents: a chooser that shares a JPEG file through a content URI, and one that opens this
 * app's details page in system settings; both take the package name from the context.
 */
package com.lanridex.bestdpandquotes.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class IntentUtils {

    private IntentUtils() {
    }

    public static Intent shareImageIntent(Context context, File file, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, getImageUri(context, file));
        // Without the read grant, the chosen app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(intent, title);
    }

    /**
     * Content URI through the app's FileProvider; the file must lie under a path in
     * res/xml/file_paths.xml.
     */
    public static Uri getImageUri(Context context, File file) {
        // The authority is the package name plus .fileprovider and must match the provider's
        // declared authority.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Intent newSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI with this app's name selects whose details page opens.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
