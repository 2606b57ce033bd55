/*
 * Serves the home screen's category list by returning the API service's categories observable
 * directly; nothing is cached or transformed, so each call hands back whatever the service
 * produces.
 */
package com.lanridex.bestdpandquotes.features.screen.repository;

import com.lanridex.bestdpandquotes.api.ApiService;
import com.lanridex.bestdpandquotes.api.response.CategoriesResponse;
import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeContract;

import io.reactivex.Observable;

public class HomeRepository implements HomeContract.Repository {

    private final ApiService mApiService;

    public HomeRepository(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public Observable<CategoriesResponse> getCategory() {
        return mApiService.getCategories();
    }
}
