/*
 * Declares the backend's HTTP endpoints for Retrofit; each method returns an RxJava 2 Observable
 * of the parsed JSON response. Request bodies are the post models serialized by Gson, and the
 * trending call sends its page as the page_no query parameter.
 */
package com.lanridex.bestdpandquotes.api;

import com.lanridex.bestdpandquotes.api.post.FavouritePostModel;
import com.lanridex.bestdpandquotes.api.post.ImagePostModel;
import com.lanridex.bestdpandquotes.api.post.TokenPostModel;
import com.lanridex.bestdpandquotes.api.response.CategoriesResponse;
import com.lanridex.bestdpandquotes.api.response.ImagesResponse;
import com.lanridex.bestdpandquotes.api.response.SaveFavouriteCountResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Backend calls; paths are relative to the base URL that ApiGenerator reads.
 */
public interface ApiService {

    @GET("categories")
    Observable<CategoriesResponse> getCategories();

    @POST("images")
    Observable<ImagesResponse> getImagesFromApi(@Body ImagePostModel imagePostModel);

    /**
     * The page goes in the query string, so page 3 requests trending?page_no=3.
     */
    @GET("trending")
    Observable<ImagesResponse> getTrendingImages(@Query("page_no") int page);

    @POST("favourite/save")
    Observable<SaveFavouriteCountResponse> saveFavourite(@Body FavouritePostModel favouritePostModel);

    @POST("favourite/delete")
    Observable<SaveFavouriteCountResponse> deleteFavourite(@Body FavouritePostModel favouritePostModel);

    /**
     * Parsed as ImagesResponse, the same type the image calls return.
     */
    @POST("token")
    Observable<ImagesResponse> saveFcmToken(@Body TokenPostModel tokenPostModel);
}
