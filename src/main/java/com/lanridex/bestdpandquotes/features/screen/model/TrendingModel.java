/*
 * Forwards the trending screen's calls to the repository supplied in the constructor: fetching a
 * page of trending images and saving a favourite. Both methods return the repository's observable
 * unchanged, so subscription, threading and error handling rest with the caller.
 */
package com.lanridex.bestdpandquotes.features.screen.model;

import com.lanridex.bestdpandquotes.api.post.FavouritePostModel;
import com.lanridex.bestdpandquotes.api.response.SaveFavouriteCountResponse;
import com.lanridex.bestdpandquotes.features.screen.result.ResultVM;
import com.lanridex.bestdpandquotes.features.screen.trending.TrendingContract;

import io.reactivex.Observable;

import java.util.List;

public class TrendingModel implements TrendingContract.Model {

    private final TrendingContract.Repository mRepository;

    public TrendingModel(TrendingContract.Repository repository) {
        mRepository = repository;
    }

    @Override
    public Observable<List<ResultVM>> getTrendingImages(int page) {
        return mRepository.getTrendingImages(page);
    }

    @Override
    public Observable<SaveFavouriteCountResponse> saveFavourite(FavouritePostModel result) {
        return mRepository.saveFavourite(result);
    }
}
