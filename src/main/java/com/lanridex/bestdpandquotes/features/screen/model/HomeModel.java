/*
 * Passes the home screen's category request straight to the repository given at construction and
 * returns its observable unchanged, adding no caching, mapping or threading.
 */
package com.lanridex.bestdpandquotes.features.screen.model;

import com.lanridex.bestdpandquotes.api.response.CategoriesResponse;
import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeContract;

import io.reactivex.Observable;

public class HomeModel implements HomeContract.Model {

    private final HomeContract.Repository mRepository;

    public HomeModel(HomeContract.Repository repository) {
        mRepository = repository;
    }

    @Override
    public Observable<CategoriesResponse> getCategory() {
        return mRepository.getCategory();
    }
}
