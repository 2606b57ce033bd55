/*
 * Holds one home-screen category (id, name and an image that may be null) and lets it pass between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order: a presence byte for the image, the image int only if present, then the
 * name, then the id.
 */
package com.lanridex.bestdpandquotes.features.screen.home.fragment;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeVM implements Parcelable {

    private Integer mImage;
    private String mCategoryName;
    private int mCategoryId;

    public HomeVM(int id, String name, Integer image) {
        mImage = image;
        mCategoryName = name;
        mCategoryId = id;
    }

    protected HomeVM(Parcel in) {
        // A 0 byte means the image was null and no int follows; for example image null, name "A",
        // id 3 is written as byte 0, string "A", int 3, and reading it back skips straight to the
        // name.
        if (in.readByte() == 0) {
            mImage = null;
        } else {
            mImage = in.readInt();
        }
        mCategoryName = in.readString();
        mCategoryId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mImage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mImage);
        }
        dest.writeString(mCategoryName);
        dest.writeInt(mCategoryId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeVM> CREATOR = new Creator<HomeVM>() {
        @Override
        public HomeVM createFromParcel(Parcel in) {
            return new HomeVM(in);
        }

        @Override
        public HomeVM[] newArray(int size) {
            return new HomeVM[size];
        }
    };

    /**
     * Leaves the image and name null and the id 0 until the setters are called.
     */
    public HomeVM() {

    }

    public Integer getImage() {
        return mImage;
    }

    public void setImage(Integer image) {
        mImage = image;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(int categoryId) {
        mCategoryId = categoryId;
    }
}
