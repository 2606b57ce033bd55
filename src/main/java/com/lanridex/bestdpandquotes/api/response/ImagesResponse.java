/*
 * Gson maps the JSON array image_bean to the list, which stays null when the key is absent.
 */
package com.lanridex.bestdpandquotes.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of images.
 */
public class ImagesResponse {

    @SerializedName("image_bean")
    private List<ImageBeanItem> imageBean;

    public List<ImageBeanItem> getImageBean() {
        return imageBean;
    }
}
