/*
 * Shows a list of ResultVM items in a RecyclerView and turns row clicks into Callback calls that
 * carry the matching item. Each ResultVH reports clicks only as a position. The list grows through
 * setData, which appends a page, while setRefreshData empties it first so a refresh replaces the
 * content. The NotificationSettings passed with the latest data, which may be null, is handed to
 * every row on bind.
 */
package com.lanridex.bestdpandquotes.features.screen.result;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.features.screen.database.NotificationSettings;

import java.util.ArrayList;
import java.util.List;

public class ResultCategoryAdapter extends RecyclerView.Adapter<ResultVH> {

  private final Callback mCallback;
  /**
   * Owned by the adapter; the elements of the callers' lists are added to it, so it never holds a
   * caller's list object itself.
   */
  private List<ResultVM> mData;
  private NotificationSettings mNotificationSettings;

  public ResultCategoryAdapter(Callback callback) {
    mCallback = callback;
    mData = new ArrayList<>();
  }

  @NonNull
  @Override
  public ResultVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_row, parent, false);
    // Each click is turned into an item by reading mData at the position reported when the click
    // happens, not at bind time.
    return new ResultVH(view, new ResultVH.Callback() {
      @Override
      public void onClickImage(int position, ImageView imageView) {
        mCallback.onClickImage(mData.get(position), imageView);
      }

      @Override
      public void onClickLikeButton(int position) {
        mCallback.onClickLikeButton(mData.get(position));
      }

      @Override
      public void onClickSaveButton(int position, ImageView imageStatus, View containerImage) {
        mCallback.onClickSaveButton(mData.get(position), imageStatus, containerImage);
      }

      @Override
      public void onClickCopyButton(int position) {
        mCallback.onClickCopyButton(mData.get(position));
      }

      @Override
      public void onClickShare(int position, ImageView imageStatus, View containerImage) {
        mCallback.onClickShareButton(mData.get(position), imageStatus, containerImage);
      }

      @Override
      public void onRemoveFavourite(int position) {
        mCallback.onRemoveFavourite(mData.get(position));
      }

    });
  }

  @Override
  public void onBindViewHolder(@NonNull ResultVH holder, int position) {
    // The same settings object goes to every row, so a new value from setData reaches rows as they
    // are rebound after notifyDataSetChanged.
    holder.onBindView(mData.get(position), mNotificationSettings);
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }


  /**
   * Appends rather than replaces: page 1 of 10 items followed by page 2 of 10 items gives 20 rows.
   * The settings are replaced by the argument, even when it is null.
   */
  public void setData(List<ResultVM> data, @Nullable NotificationSettings notificationSettings) {
    mData.addAll(data);
    mNotificationSettings = notificationSettings;
    notifyDataSetChanged();
  }

  public void setRefreshData(List<ResultVM> resultVMS, @Nullable NotificationSettings notificationSettings) {
    // Clearing before setData turns its append into a replace, so a refresh of 10 items leaves
    // exactly 10 rows.
    mData.clear();
    mNotificationSettings = null;
    setData(resultVMS, notificationSettings);
    notifyDataSetChanged();
  }

  public interface Callback {
    void onClickImage(ResultVM resultVM, ImageView imageView);

    void onClickLikeButton(ResultVM resultVM);

    void onClickSaveButton(ResultVM resultVM, ImageView imgStatus, View containerImage);

    void onClickCopyButton(ResultVM resultVM);

    void onClickShareButton(ResultVM resultVM, ImageView imgStatus, View containerImage);

    void onRemoveFavourite(ResultVM resultVM);
  }
}
