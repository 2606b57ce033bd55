package com.lanridex.bestdpandquotes.api.post;

/**
 * Body of the images call: one page of one category.
 */
public class ImagePostModel {

    private String category_id;
    /**
     * Sent as 0 if setPage_no is never called. Field names are the JSON keys.
     */
    private int page_no;

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }
}
