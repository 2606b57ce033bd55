/*
 * Turns a list of image items into display models, copying each item's image id and URL. A model
 * is marked as a favourite when its image id equals the category id of any given favourite status.
 */
package com.lanridex.bestdpandquotes.features.screen.result;

import com.lanridex.bestdpandquotes.api.response.ImageBeanItem;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatus;

import java.util.ArrayList;
import java.util.List;

public class ResultVM {

    private String mImageId;
    private String imageUrl;
    private boolean mAvailableInFavourite;

    public ResultVM() {
    }

    public ResultVM(String imageId, String imageUrl) {
        this.mImageId = imageId;
        this.imageUrl = imageUrl;
        mAvailableInFavourite = false;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isAvailableInFavourite(){
        return mAvailableInFavourite;
    }

    public void setAvailableInFavourite(boolean mAvailableInFavourite) {
        this.mAvailableInFavourite = mAvailableInFavourite;
    }

    public String getImageId() {
        return mImageId;
    }

    public void setImageId(String mImageId) {
        this.mImageId = mImageId;
    }

    /**
     * Matching is a nested scan, items times statuses, and several matching statuses just set the
     * same flag again. Example: with item ids A and B and one status whose category id is B, A
     * stays unflagged and B is flagged.
     */
    public static List<ResultVM> transform(List<ImageBeanItem> imageBeanItems, List<FavouriteStatus> favouriteStatuses){
        List<ResultVM> transformedResultVM = new ArrayList<>();

        for(ImageBeanItem imageBeanItem : imageBeanItems){
            transformedResultVM.add(new ResultVM(imageBeanItem.getImageId(), imageBeanItem.getImageUrl()));
        }

        // An empty status list skips the scan, so every flag keeps the false set by the
        // constructor.
        if(favouriteStatuses.size() > 0) {
            for (ResultVM resultVM : transformedResultVM) {
                for (FavouriteStatus favouriteStatus : favouriteStatuses) {
                    // A null image id from an item throws here, because equals is called on it.
                    if (resultVM.getImageId().equals(favouriteStatus.getCategoryId())) {
                        resultVM.setAvailableInFavourite(true);
                    }
                }
            }
        }

        return transformedResultVM;
    }
}
