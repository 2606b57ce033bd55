package com.lanridex.bestdpandquotes.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * An image's favourite count after a save or delete.
 */
public class SaveFavouriteCountResponse {

    @SerializedName("image_id")
    private String imageId;

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("favourite_count")
    private int favouriteCount;
}
