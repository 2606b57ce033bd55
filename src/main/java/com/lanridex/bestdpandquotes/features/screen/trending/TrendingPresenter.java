/*
 * Drives the trending screen: it fetches pages of trending images through the model, pushes them
 * to the view, and sends the save, copy, share and remove actions straight back to the view. Each
 * request runs on the RxJava io scheduler and reports on the Android main thread. Every
 * subscription goes into one CompositeDisposable, which onDestroy releases. start must be called
 * first, because it stores the view that the other methods use; it then asks for a storage
 * permission check and loads page 1. Later pages arrive through getImagesWithPagination, and a
 * swipe reloads page 1 through refreshData.
 */
package com.lanridex.bestdpandquotes.features.screen.trending;

import android.view.View;
import android.widget.ImageView;

import com.lanridex.bestdpandquotes.api.post.FavouritePostModel;
import com.lanridex.bestdpandquotes.api.response.SaveFavouriteCountResponse;
import com.lanridex.bestdpandquotes.features.screen.result.ResultVM;
import com.lanridex.bestdpandquotes.utils.GeneralUtil;
import com.karumi.dexter.MultiplePermissionsReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TrendingPresenter implements TrendingContract.Presenter {

    /**
     * Both the first load and every refresh request this page, while getImagesWithPagination takes
     * its page number from the caller.
     */
    private static final int START_PAGE_INDEX = 1;

    private final TrendingContract.Model mModel;

    /**
     * Holds the subscription of every request, loads, likes and refreshes alike, so onDestroy can
     * dispose whichever are still running.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Null until start runs, and every method except onDestroy uses it without a check, so calling
     * any of them earlier throws NullPointerException.
     */
    private TrendingContract.View mView;

    public TrendingPresenter(TrendingContract.Model mModel) {
        this.mModel = mModel;
    }

    @Override
    public void start(TrendingContract.View view) {
        // The view has to be stored before the permission check and the load below, since both go
        // through it.
        mView = view;
        mView.checkStoragePermission();
        getImages();
    }

    @Override
    public void onClickLikeButton(ResultVM imageBeanItem) {

        // Only the image id is copied into the request body; nothing else from the item is sent.
        FavouritePostModel favouritePostModel = new FavouritePostModel();
        favouritePostModel.setImage_id(imageBeanItem.getImageId());

        mView.showLoading();
        // Because results are observed on the main thread, addToFavourites and hideLoading can
        // touch views directly.
        mModel.saveFavourite(favouritePostModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveFavouriteCountResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here lets onDestroy cancel a save that is still
                        // in flight.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(SaveFavouriteCountResponse response) {
                        mView.addToFavourites(imageBeanItem);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error itself is dropped; the user only sees the loading indicator go
                        // away.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    @Override
    public void onClickSaveButton(ResultVM imageBeanItem, ImageView imageView, View view) {
        mView.saveToGallery(imageBeanItem, imageView, view);
    }


    @Override
    public void onClickCopyButton(ResultVM imageBeanItem) {
        mView.setClipBoard(imageBeanItem);
    }

    @Override
    public void onClickShareButton(ResultVM imageBeanItem, ImageView imageView, View view) {
        mView.shareImage(imageBeanItem, imageView, view);

    }

    @Override
    public void swipeOnRefresh() {

        // The refresh spinner is dismissed at once, before the reload starts, so the old list
        // stays on screen until refreshData delivers page 1.
        mView.hideRefresh();
        refreshImages();
    }

    @Override
    public void onDestroy() {
        // Passes the shared container to GeneralUtil.safelyDispose so that loads, likes and
        // refreshes still running when the screen goes away can be stopped.
        GeneralUtil.safelyDispose(mDisposable);
    }

    @Override
    public void onPermissionGranted() {
        mView.setStoragePermissionAvailable(true);
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // check if all permissions are granted
        if (report.areAllPermissionsGranted()) {
            // Each report overwrites the earlier state, so one denied permission in the set turns
            // storage availability off.
            mView.setStoragePermissionAvailable(true);
        } else {
            mView.setStoragePermissionAvailable(false);
        }
    }

    @Override
    public void onPermanentlyDenied(boolean isPermanentlyDenied) {
        // The dialog's positive button leads to onClickPositiveButton, which opens the settings
        // page.
        mView.showPermissionDialog();
    }

    @Override
    public void onClickPositiveButton() {
        mView.goToSettingsPage();
    }

    @Override
    public void onRemoveItemFromFavourites(ResultVM imageBeanItem) {
        mView.removeFromFavourites(imageBeanItem);
    }

    @Override
    public void getImagesWithPagination(int page) {
        // The bottom indicator is used, so the list already on screen stays visible while the next
        // page loads.
        mView.showBottomLoading();

        // The page number goes to the model unchanged; a request for page 3, for example, passes
        // to setData only the list the model returns for 3, and joining it to earlier pages is
        // left to the view.
        mModel.getTrendingImages(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ResultVM>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ResultVM> imagesBeanItems) {
                        mView.hideBottomLoading();
                        mView.setData(imagesBeanItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page only clears the bottom indicator, so the same page can be
                        // asked for again.
                        mView.hideBottomLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    private void getImages() {

        mView.showLoading();

        mModel.getTrendingImages(START_PAGE_INDEX)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ResultVM>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ResultVM> resultVMList) {
                        mView.hideLoading();
                        mView.setData(resultVMList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * A refresh reloads page 1 and hands it to refreshData, not setData. Errors are ignored.
     */
    private void refreshImages() {
        // Nothing is shown or hidden here, because swipeOnRefresh has already dismissed the
        // spinner before this request starts.
        mModel.getTrendingImages(START_PAGE_INDEX)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ResultVM>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ResultVM> imagesBeanItems) {
                        mView.refreshData(imagesBeanItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

}
