package com.lanridex.bestdpandquotes.api.post;

/**
 * Body of the favourite save and delete calls.
 */
public class FavouritePostModel {

    /**
     * Gson writes the field name as the JSON key, so renaming the field changes the request body.
     */
    private String image_id;

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }
}
