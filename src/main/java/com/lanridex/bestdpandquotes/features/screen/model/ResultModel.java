/*
 * Forwards the result screen's calls to the repository supplied in the constructor: loading a page
 * of images for a category, and saving or deleting a favourite. Each method returns the
 * repository's observable as it is, so the model adds no caching, mapping or scheduling, and
 * threading and error handling are left to whoever subscribes.
 */
package com.lanridex.bestdpandquotes.features.screen.model;

import com.lanridex.bestdpandquotes.api.post.FavouritePostModel;
import com.lanridex.bestdpandquotes.api.response.SaveFavouriteCountResponse;
import com.lanridex.bestdpandquotes.features.screen.result.ResultContract;
import com.lanridex.bestdpandquotes.features.screen.result.ResultVM;

import io.reactivex.Observable;

import java.util.List;

public class ResultModel implements ResultContract.Model {

    private final ResultContract.Repository mRepository;

    public ResultModel(ResultContract.Repository repository) {
        mRepository = repository;
    }

    @Override
    public Observable<List<ResultVM>> getImageByCategory(int catid, int page) {
        return mRepository.getImageByCategory(catid, page);
    }

    @Override
    public Observable<SaveFavouriteCountResponse> saveFavourite(FavouritePostModel favResult) {
        return mRepository.saveFavourite(favResult);
    }

    @Override
    public Observable<SaveFavouriteCountResponse> deleteFavourite(FavouritePostModel favResult) {
        return mRepository.deleteFavourite(favResult);
    }
}
