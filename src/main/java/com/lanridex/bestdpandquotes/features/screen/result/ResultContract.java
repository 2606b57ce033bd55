/*
 * Defines the parts of the result screen and how they talk to each other. The Presenter is started
 * with a View and a category id, drives loading, liking, saving, copying and sharing, and asks the
 * Model for data. The View renders lists, loading states and permission prompts, and it exposes
 * the current category and the favourite DAO. Model and Repository declare the same three
 * observable operations: fetch one page of items for a category, and save or delete a favourite.
 */
package com.lanridex.bestdpandquotes.features.screen.result;

import android.widget.ImageView;

import com.lanridex.bestdpandquotes.api.post.FavouritePostModel;
import com.lanridex.bestdpandquotes.api.response.SaveFavouriteCountResponse;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatusDao;
import com.karumi.dexter.MultiplePermissionsReport;

import io.reactivex.Observable;

import java.util.List;

public interface ResultContract {

  interface View {
    /**
     * The presenter calls this for the first page and for each later page, and calls refreshData
     * after a pull-to-refresh.
     */
    void setData(List<ResultVM> data);

    void refreshData(List<ResultVM> data);

    void showLoading();

    void hideLoading();

    void showBottomLoading();

    void hideBottomLoading();

    void addToFavourites(ResultVM resultVM);

    void saveToGallery(ResultVM resultVM, ImageView imageStatus, android.view.View containerImage);

    void setStoragePermissionAvailable(boolean isPermissionAvailable);

    void checkStoragePermission();

    void setClipBoard(ResultVM resultVM);

    void shareImage(ResultVM resultVM, ImageView imageStatus, android.view.View containerImage);

    void removeFromFavourites(ResultVM resultVM);

    FavouriteStatusDao getFavouriteStatusDao();

    int getCategory();

    void viewRefresh();

    void hideRefresh();

    void setPermissionPermanentlyDenied();

    void showPermissionDialog();

    void copyToClipBoard();

    void goToSettingsPage();
  }

  interface Model {

    /**
     * The presenter numbers pages from 1 and passes that value both for the first load and for a
     * refresh.
     */
    Observable<List<ResultVM>> getImageByCategory(int category_id, int page);

    Observable<SaveFavouriteCountResponse> saveFavourite(FavouritePostModel favouritePostModel);

    Observable<SaveFavouriteCountResponse> deleteFavourite(FavouritePostModel favouritePostModel);

  }

  interface Repository {

    Observable<List<ResultVM>> getImageByCategory(int category_id, int page);

    Observable<SaveFavouriteCountResponse> saveFavourite(FavouritePostModel favouritePostModel);

    Observable<SaveFavouriteCountResponse> deleteFavourite(FavouritePostModel favouritePostModel);
  }

  interface Presenter {
    /**
     * The presenter's other methods use the view stored here, so this must be called first.
     */
    void start(View view, int categoryId);

    void getImages(int categoryId, int page);

    void onClickLikeButton(ResultVM imageBeanItem);

    void onClickSaveButton(ResultVM resultVM, ImageView imgStatus, android.view.View containerImage);

    void onClickCopyButton(ResultVM resultVM);

    void onClickShareButton(ResultVM resultVM, ImageView imageStatus, android.view.View containerImage);

    void onRemoveItemFromFavourites(ResultVM resultVM);

    void swipeOnRefresh();

    void onDestroy();

    void onPermissionGranted();

    void onPermissionsChecked(MultiplePermissionsReport result);

    void onPermanentlyDenied(boolean isPermanentlyDenied);

    void onClickPositiveButton();
  }
}
