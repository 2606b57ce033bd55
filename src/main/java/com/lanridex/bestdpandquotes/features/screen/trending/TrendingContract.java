/*
 * Declares the model-view-presenter contract for the trending images screen. View covers loading
 * and refresh indicators, showing or replacing the image list, storage permission prompts, and the
 * copy, save, share and favourite actions on a ResultVM. Presenter takes the matching user clicks,
 * pull-to-refresh, paging, permission results and destruction. Model and Repository declare the
 * same two observables, one for a page of trending images and one for saving a favourite.
 */
package com.lanridex.bestdpandquotes.features.screen.trending;

import android.widget.ImageView;

import com.lanridex.bestdpandquotes.api.post.FavouritePostModel;
import com.lanridex.bestdpandquotes.api.response.SaveFavouriteCountResponse;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatusDao;
import com.lanridex.bestdpandquotes.features.screen.result.ResultVM;
import com.karumi.dexter.MultiplePermissionsReport;

import io.reactivex.Observable;

import java.util.List;

public interface TrendingContract {
    interface View{
        void showLoading();
        void hideLoading();
        void showBottomLoading();
        void hideBottomLoading();
        void setData(List<ResultVM> mResultVMList);
        void refreshData(List<ResultVM> mResultVMList);
        void checkStoragePermission();
        
        /**
         * Exposes the view's data access object for stored favourite status through the contract.
         */
        FavouriteStatusDao getFavouriteStatusDao();

        void viewRefresh();

        void hideRefresh();

        void setStoragePermissionAvailable(boolean isPermissionAvailable);

        void setClipBoard(ResultVM resultVM);

        void copyToClipBoard();

        /**
         * Both this and shareImage take the picture's ImageView and a separate android.view.View,
         * written fully qualified because View here names the nested interface.
         */
        void saveToGallery(ResultVM resultVM, ImageView itemView, android.view.View view);

        void shareImage(ResultVM resultVM, ImageView itemView, android.view.View view);

        void addToFavourites(ResultVM resultVM);

        void removeFromFavourites(ResultVM resultVM);

        void setPermissionPermanentlyDenied();

        void showPermissionDialog();

        void goToSettingsPage();

    }
    interface Presenter{
        /**
         * Receives the View instance the presenter reports to.
         */
        void start(View mView);
        /**
         * Page number for paged loading; the view's setData and refreshData let results be
         * appended to the list or replace it.
         */
        void getImagesWithPagination(int page);
        void swipeOnRefresh();
        void onClickCopyButton(ResultVM resultVM);
        void onClickSaveButton(ResultVM resultVM, ImageView itemView, android.view.View view);
        void onClickShareButton(ResultVM resultVM, ImageView itemView, android.view.View view);

        void onClickLikeButton(ResultVM resultVM);

        void onRemoveItemFromFavourites(ResultVM resultVM);

        void onDestroy();

        /**
         * Permission outcomes arrive either as a Dexter MultiplePermissionsReport or as a boolean
         * for permanent denial.
         */
        void onPermanentlyDenied(boolean isPermanentlyDenied);

        void onPermissionsChecked(MultiplePermissionsReport report);

        void onPermissionGranted();

        void onClickPositiveButton();
    }
    interface Model{
        Observable<List<ResultVM>> getTrendingImages(int page);

        Observable<SaveFavouriteCountResponse> saveFavourite(FavouritePostModel favouritePostModel);
    }
    interface Repository{
        Observable<List<ResultVM>> getTrendingImages(int page);

        Observable<SaveFavouriteCountResponse> saveFavourite(FavouritePostModel favouritePostModel);
    }

}
