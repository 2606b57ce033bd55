/*
 * Plain data holder matching one table row column by column; the DAO builds instances through the
 * three-argument constructor when reading and uses the setters when refreshing one.
 */
package com.lanridex.bestdpandquotes.features.screen.database;

/**
 * A favourite picture, stored by FavouriteStatusDao. mCategoryId holds the picture's image id.
 */
public class FavouriteStatus {
    /**
     * Null until inserted; hasKey treats a null id as a new row, and updateKeyAfterInsert sets it
     * to the row id.
     */
    private Long id;
    private String mCategoryId;
    private String mImageUrl;

    public FavouriteStatus() {
    }

    public FavouriteStatus(Long id, String mCategoryId, String mImageUrl) {
        this.id = id;
        this.mCategoryId = mCategoryId;
        this.mImageUrl = mImageUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String mCategoryId) {
        this.mCategoryId = mCategoryId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setMImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }
}
