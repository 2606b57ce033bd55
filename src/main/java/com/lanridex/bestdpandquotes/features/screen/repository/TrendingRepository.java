/*
 * Builds the trending screen's data by joining a page of trending images from the API with the
 * favourites stored in the local greenDAO database. getTrendingImages reads every stored favourite
 * row first, then requests the page and maps each response to a ResultVM list using those rows.
 * Saving a favourite goes straight to the API service. The database query uses greenDAO's RxJava 1
 * wrapper, hence rx.Observer, while the API calls use RxJava 2 types.
 */
package com.lanridex.bestdpandquotes.features.screen.repository;

import com.lanridex.bestdpandquotes.api.ApiService;
import com.lanridex.bestdpandquotes.api.post.FavouritePostModel;
import com.lanridex.bestdpandquotes.api.response.ImagesResponse;
import com.lanridex.bestdpandquotes.api.response.SaveFavouriteCountResponse;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatus;
import com.lanridex.bestdpandquotes.features.screen.result.ResultVM;
import com.lanridex.bestdpandquotes.features.screen.trending.TrendingContract;
import com.lanridex.bestdpandquotes.root.DaoSessionImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.rx.RxQuery;

import rx.Observer;

public class TrendingRepository implements TrendingContract.Repository {

    private final ApiService mApiService;
    private final DaoSessionImpl mDaoSession;
    /**
     * Reassigned on every getFavStatus call, so it holds only the query built by the most recent
     * one.
     */
    RxQuery<FavouriteStatus> mStatusRxQuery;

    public TrendingRepository(ApiService apiService, DaoSessionImpl daoSession) {
        mApiService = apiService;
        mDaoSession = daoSession;
    }


    @Override
    public Observable<List<ResultVM>> getTrendingImages(int page) {
        // Favourites are read when this method is called, not when the returned observable is
        // subscribed, so a favourite saved in between is not reflected in this page.
        List<FavouriteStatus> favourites = getFavStatus();

        // concatMap keeps the output in response order and emits one list per ImagesResponse from
        // the service.
        return mApiService.getTrendingImages(page).concatMap(new Function<ImagesResponse, ObservableSource<? extends List<ResultVM>>>() {
            @Override
            public ObservableSource<? extends List<ResultVM>> apply(ImagesResponse imagesResponse) throws Exception {
                // One ResultVM list is emitted per response, with favourite flags taken from the
                // rows in favourites at that moment.
                return Observable.just(ResultVM.transform(imagesResponse.getImageBean(), favourites));
            }
        });
    }

    @Override
    public Observable<SaveFavouriteCountResponse> saveFavourite(FavouritePostModel favResult) {
        return mApiService.saveFavourite(favResult);
    }

    /**
     * Fills the list from the database on the calling thread before returning it, so every stored
     * favourite is there when the page is transformed.
     */
    private List<FavouriteStatus> getFavStatus() {
        List<FavouriteStatus> favourites = new ArrayList<>();
        mStatusRxQuery = mDaoSession.getFavouriteStatusDao().queryBuilder().rxPlain();
        mStatusRxQuery.list()
                .subscribe(new Observer<List<FavouriteStatus>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed query is ignored here, so the caller gets an empty list and the
                    // transform runs with no favourite rows.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<FavouriteStatus> res) {
                        // Rows are appended to the list created above; a second emission would add
                        // to it rather than replace it.
                        favourites.addAll(res);
                    }
                });

        return favourites;
    }
}
