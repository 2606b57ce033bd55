/*
 * Backs the favourites RecyclerView with an in-memory list of FavouriteStatus rows. Each row
 * holder reports taps by adapter position through FavouritesVH.Callback. The adapter looks up the
 * row at that position and passes it to the host's Callback, so the host only ever sees model
 * objects. A delete also drops the row from the list here.
 */
package com.lanridex.bestdpandquotes.features.screen.favourites;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatus;

import java.util.ArrayList;
import java.util.List;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesVH>{

    /**
     * Starts empty and grows only through setData. The positions that holders report index into
     * this list.
     */
    private List<FavouriteStatus> mData;
    private final Callback mCallback;

    public FavouritesAdapter(Callback cb){
        this.mCallback = cb;
        this.mData = new ArrayList<>();
    }
    @NonNull
    @Override
    public FavouritesVH onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View viewFavouritesRowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_row,parent,false);
        // One anonymous callback is made per created holder. It reads mData at tap time, so it
        // follows later changes to the list.
        return new FavouritesVH(viewFavouritesRowItem, new FavouritesVH.Callback() {
            @Override
            public void onClickDelete(int position) {
                deleteItem(position);
            }

            @Override
            public void onClickSave(int position, ImageView imageStatus, View layout) {
                mCallback.onClickSave(mData.get(position),imageStatus,layout);
            }

            @Override
            public void onClickShare(int position, ImageView imageStatus, View layout) {
                mCallback.onClickShare(mData.get(position),imageStatus,layout);
            }

            @Override
            public void onClickImage(int position, ImageView imageStatus) {
                mCallback.onClickImage(mData.get(position),imageStatus);
            }
        });
    }


    /**
     * The host gets the row before it is removed, because after remove(position) that index names
     * the next row or is out of range. Example: with three rows, deleting position 1 passes the
     * second row out, and then the third row moves to index 1.
     */
    private void deleteItem(int position){
        mCallback.onClickDelete(mData.get(position));
        mData.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull FavouritesVH holder, int position) {
        holder.onBindView(mData.get(position));
    }

    /**
     * Appends to what is already held. Passing the same list twice shows each row twice;
     * refreshData avoids this by clearing first.
     */
    public void setData(List<FavouriteStatus> data){
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    public void refreshData(List<FavouriteStatus> data){
        this.mData.clear();
        setData(data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface Callback {
        void onClickDelete(FavouriteStatus favouriteStatus);
        void onClickSave(FavouriteStatus favouriteStatus, ImageView imageStatus, View layout);
        void onClickShare(FavouriteStatus favouriteStatus, ImageView imageStatus, View layout);
        void onClickImage(FavouriteStatus favouriteStatus, ImageView imageStatus);
    }
}
