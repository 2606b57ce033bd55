package com.lanridex.bestdpandquotes.api.response;

import java.util.List;

/**
 * The category ids the server holds images for.
 */
public class CategoriesResponse {

    /**
     * Filled by Gson from the "categories" key. It stays null when that key is absent.
     */
    private List<Integer> categories;
}
