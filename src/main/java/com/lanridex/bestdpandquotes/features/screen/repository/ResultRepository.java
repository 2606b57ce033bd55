/*
 * Builds the result screen's data by joining a page of images from the API with the favourites
 * stored in the local greenDAO database. getImageByCategory first reads every stored favourite
 * row, then requests the given category page and turns each response into a ResultVM list, passing
 * those rows to the transform. Saving and deleting a favourite go straight to the API service. The
 * database query uses greenDAO's RxJava 1 wrapper, hence rx.Observer, while the API calls use
 * RxJava 2 types.
 */
package com.lanridex.bestdpandquotes.features.screen.repository;

import com.lanridex.bestdpandquotes.api.ApiService;
import com.lanridex.bestdpandquotes.api.post.FavouritePostModel;
import com.lanridex.bestdpandquotes.api.post.ImagePostModel;
import com.lanridex.bestdpandquotes.api.response.ImagesResponse;
import com.lanridex.bestdpandquotes.api.response.SaveFavouriteCountResponse;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatus;
import com.lanridex.bestdpandquotes.features.screen.result.ResultContract;
import com.lanridex.bestdpandquotes.features.screen.result.ResultVM;
import com.lanridex.bestdpandquotes.root.DaoSessionImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.rx.RxQuery;

import rx.Observer;

public class ResultRepository implements ResultContract.Repository {

    private final ApiService mApiService;
    /**
     * Reassigned on every getFavStatus call, so it holds only the query built by the most recent
     * one.
     */
    RxQuery<FavouriteStatus> mStatusRxQuery;

    private final DaoSessionImpl mDaoSession;

    public ResultRepository(ApiService apiService, DaoSessionImpl daoSessionImpl) {
        mApiService = apiService;
        this.mDaoSession = daoSessionImpl;
    }

    @Override
    public Observable<List<ResultVM>> getImageByCategory(int catid, int page) {
        // Favourites are read when this method is called, not when the returned observable is
        // subscribed, so a favourite saved between the two does not show up in this page.
        List<FavouriteStatus> favourites = getFavStatus();
        ImagePostModel model = new ImagePostModel();
        // The API takes the category id as a string, so 7 is sent as "7", while the page number
        // stays an int.
        model.setCategory_id(String.valueOf(catid));
        model.setPage_no(page);

        return mApiService.getImagesFromApi(model).concatMap(new Function<ImagesResponse, ObservableSource<? extends List<ResultVM>>>() {
            @Override
            public ObservableSource<? extends List<ResultVM>> apply(ImagesResponse imagesResponse) throws Exception {
                // Each response becomes exactly one emitted list, built from that response's image
                // beans and the favourite rows read before the request.
                return Observable.just(ResultVM.transform(imagesResponse.getImageBean(), favourites));
            }
        });
    }

    @Override
    public Observable<SaveFavouriteCountResponse> saveFavourite(FavouritePostModel favResult) {
        return mApiService.saveFavourite(favResult);
    }

    @Override
    public Observable<SaveFavouriteCountResponse> deleteFavourite(FavouritePostModel favResult) {
        return mApiService.deleteFavourite(favResult);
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

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<FavouriteStatus> res) {
                        favourites.addAll(res);
                    }
                });

        return favourites;
    }
}
