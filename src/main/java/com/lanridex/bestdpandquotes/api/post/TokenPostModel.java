package com.lanridex.bestdpandquotes.api.post;

/**
 * Body of the token call.
 */
public class TokenPostModel {

    /**
     * The field name is the JSON key, so renaming it changes the request body.
     */
    private String token_id;

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }
}
