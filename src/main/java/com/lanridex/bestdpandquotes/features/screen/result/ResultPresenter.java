/*
 * Mediates between the result screen's view and its model. start triggers a first-page load, later
 * pages are appended on request, pull-to-refresh reloads page 1, and favourite saves and deletes
 * go to the model. Every model call does its work on the io scheduler and delivers results on the
 * Android main thread, where the view is called. The view stored by start is shared by all
 * methods, and onDestroy disposes whatever requests are still running.
 */
package com.lanridex.bestdpandquotes.features.screen.result;

import android.view.View;
import android.widget.ImageView;

import com.lanridex.bestdpandquotes.api.post.FavouritePostModel;
import com.lanridex.bestdpandquotes.api.response.SaveFavouriteCountResponse;
import com.lanridex.bestdpandquotes.utils.GeneralUtil;
import com.karumi.dexter.MultiplePermissionsReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ResultPresenter implements ResultContract.Presenter {

  private final ResultContract.Model mModel;
  /**
   * The first load and every refresh use this page number; getImages takes later page numbers from
   * its caller.
   */
  private static final int START_PAGE_INDEX = 1;
  /**
   * Holds every request, page loads, likes, unlikes and refreshes alike, so onDestroy can stop
   * whichever are still running.
   */
  private final CompositeDisposable mDisposable = new CompositeDisposable();
  private ResultContract.View mView;

  public ResultPresenter(ResultContract.Model appModel) {
    mModel = appModel;
  }

  @Override
  public void start(ResultContract.View view, int categoryId) {
    mView = view;
    mView.checkStoragePermission();
    // The first page uses the full-screen loading state, unlike later pages, which use the bottom
    // indicator.
    getImagesFirstPage(categoryId, START_PAGE_INDEX);
  }

  @Override
  public void onClickLikeButton(final ResultVM imageBeanItem) {
    // Only the image id is sent. The view marks the item as a favourite only once a response
    // arrives, and on error the view is not told anything.
    FavouritePostModel postModel = new FavouritePostModel();
    postModel.setImage_id(imageBeanItem.getImageId());
    mModel.saveFavourite(postModel)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SaveFavouriteCountResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            mDisposable.add(d);
          }

          @Override
          public void onNext(SaveFavouriteCountResponse response) {
            mView.addToFavourites(imageBeanItem);
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void onClickSaveButton(ResultVM resultVM, ImageView imageStatus, View containerImage) {
    mView.saveToGallery(resultVM, imageStatus, containerImage);
  }

  @Override
  public void onClickCopyButton(ResultVM resultVM) {
    mView.setClipBoard(resultVM);
  }

  @Override
  public void onClickShareButton(ResultVM resultVM, ImageView imageStatus, View containerImage) {
    mView.shareImage(resultVM, imageStatus, containerImage);
  }

  @Override
  public void swipeOnRefresh() {
    // The swipe indicator is hidden at once, before the reload starts, and refreshImages shows no
    // other loading state.
    mView.hideRefresh();
    refreshImages(mView.getCategory());
  }

  @Override
  public void onDestroy() {
    // Stops every request still in flight; its callbacks would otherwise touch the view after
    // destroy.
    GeneralUtil.safelyDispose(mDisposable);
  }

  @Override
  public void onPermissionGranted() {
    mView.setStoragePermissionAvailable(true);
  }

  @Override
  public void onPermissionsChecked(MultiplePermissionsReport result) {
    if (result.areAllPermissionsGranted()) {
      mView.setStoragePermissionAvailable(true);
    } else {
      mView.setStoragePermissionAvailable(false);
    }
  }

  @Override
  public void onPermanentlyDenied(boolean isPermanentlyDenied) {
    // The dialog is shown whatever the value of the argument.
    mView.showPermissionDialog();
  }

  @Override
  public void onClickPositiveButton() {
    mView.goToSettingsPage();
  }

  @Override
  public void onRemoveItemFromFavourites(final ResultVM resultVM) {
    FavouritePostModel favouritePostModel = new FavouritePostModel();
    favouritePostModel.setImage_id(resultVM.getImageId());
    // The full loading state covers the delete. Success and error both hide it and remove the item
    // from favourites, so the view is updated whether or not the delete succeeded.
    mView.showLoading();
    mModel.deleteFavourite(favouritePostModel)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SaveFavouriteCountResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            mDisposable.add(d);
          }

          @Override
          public void onNext(SaveFavouriteCountResponse response) {
            mView.hideLoading();
            mView.removeFromFavourites(resultVM);
          }

          @Override
          public void onError(Throwable e) {
            mView.hideLoading();
            mView.removeFromFavourites(resultVM);
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void getImages(int categoryId, int page) {
    // Later pages use the bottom loading indicator so the list stays visible; an error only hides
    // it and leaves the current rows as they are.
    mView.showBottomLoading();
    mModel.getImageByCategory(categoryId, page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<ResultVM>>() {
          @Override
          public void onSubscribe(Disposable d) {
            mDisposable.add(d);
          }

          @Override
          public void onNext(List<ResultVM> resultVMS) {
            mView.hideBottomLoading();
            // Appends the page to the list, since the adapter's setData adds to what is shown.
            mView.setData(resultVMS);
          }

          @Override
          public void onError(Throwable e) {
            mView.hideBottomLoading();
          }

          @Override
          public void onComplete() {

          }
        });
  }


  /**
   * Makes the same request as getImages but with the full-screen loading state; its only caller,
   * start, passes START_PAGE_INDEX.
   */
  private void getImagesFirstPage(int categoryId, int page) {
    mView.showLoading();
    mModel.getImageByCategory(categoryId, page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<ResultVM>>() {
          @Override
          public void onSubscribe(Disposable d) {
            mDisposable.add(d);
          }

          @Override
          public void onNext(List<ResultVM> resultVMS) {
            mView.hideLoading();
            mView.setData(resultVMS);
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

  private void refreshImages(int categoryId) {
    // Always reloads page 1 and hands it to refreshData, which replaces the list rather than
    // appending.
    mModel.getImageByCategory(categoryId, START_PAGE_INDEX).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<ResultVM>>() {
          @Override
          public void onSubscribe(Disposable d) {
            mDisposable.add(d);
          }

          @Override
          public void onNext(List<ResultVM> resultVMS) {
            // Errors are ignored, so a failed refresh leaves the existing list unchanged.
            mView.refreshData(resultVMS);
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
