/*
 * One image from a page: Gson fills imageId and imageUrl from the JSON keys image_id and
 * image_url.
 */
package com.lanridex.bestdpandquotes.api.response;

import com.google.gson.annotations.SerializedName;

public class ImageBeanItem {

    @SerializedName("image_id")
    private String imageId;

    @SerializedName("image_url")
    private String imageUrl;

    public String getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
