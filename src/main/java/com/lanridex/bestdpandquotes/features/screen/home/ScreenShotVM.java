/*
 * Carries one image URI between components by writing it into a Parcel. The Parcel constructor and
 * writeToParcel must keep the same order of values, and CREATOR lets Android rebuild the object
 * from a bundle.
 */
package com.lanridex.bestdpandquotes.features.screen.home;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ScreenShotVM implements Parcelable {

    private Uri mUri;

    public ScreenShotVM() {
    }

    public ScreenShotVM(Parcel in) {
        // Uri's class loader is needed to recreate the Uri instance read back from the parcel.
        mUri = in.readParcelable(Uri.class.getClassLoader());
    }

    public Uri getUri() {
        return mUri;
    }

    public void setUri(Uri uri) {
        this.mUri = uri;
    }

    public static final Creator<ScreenShotVM> CREATOR = new Creator<ScreenShotVM>() {
        @Override
        public ScreenShotVM createFromParcel(Parcel in) {
            return new ScreenShotVM(in);
        }

        @Override
        public ScreenShotVM[] newArray(int size) {
            return new ScreenShotVM[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mUri, flags);
    }

    @Override
    public String toString() {
        return "ScreenShotVM{" +
                "mUri=" + mUri +
                '}';
    }
}
