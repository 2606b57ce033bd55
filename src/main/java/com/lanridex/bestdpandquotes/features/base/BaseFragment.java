package com.lanridex.bestdpandquotes.features.base;

import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanridex.bestdpandquotes.R;

/**
 * Base of every fragment; shows one progress dialog at a time.
 */
public class BaseFragment extends Fragment {

    private MaterialDialog mProgressDialog;

    protected void showProgressDialog() {
        // getString throws while the fragment is not attached.
        showProgressDialog(getString(R.string.general_label_loading));
    }

    protected void showProgressDialog(String message) {
        // A second show replaces the first, so a single dismiss always closes it.
        dismissProgressDialog();
        // Needs an attached fragment, because getContext returns null after detach.
        mProgressDialog = new MaterialDialog.Builder(getContext())
                .content(message)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so that a second dismiss does nothing.
            mProgressDialog = null;
        }
    }
}
