/*
 * Remembers one yes/no flag under the key FcmToken in a private preferences file named HooviPref.
 * The constructor opens the file and one editor once, setTokenSaved writes true, and isTokenSaved
 * reads the flag back. The flag is false until it is first set, and nothing here clears it.
 */
package com.lanridex.bestdpandquotes.utils.preferance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class DpSharePreferance {

    private static final String PREF_NAME = "HooviPref";

    private static final String FCM_TOKEN = "FcmToken";

    int PRIVATE_MODE = Context.MODE_PRIVATE;

    SharedPreferences pref;

    SharedPreferences.Editor editor;

    Context mContext;

    @SuppressLint("CommitPrefEdits")
    public DpSharePreferance(Context context) {
        this.mContext = context;
        pref = this.mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is kept for the life of the object. apply() commits in memory at once and
        // writes to disk in the background, so isTokenSaved sees the new value immediately.
        editor = pref.edit();

    }

    public void setTokenSaved() {
        editor.putBoolean(FCM_TOKEN, true);
        editor.apply();
    }

    public boolean isTokenSaved() {
        return pref.getBoolean(FCM_TOKEN, false);
    }

}
