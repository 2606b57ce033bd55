/*
 * Feeds a list of categories to a RecyclerView and creates holders as rows are needed. A holder's
 * click position is mapped back to the category at that index, which is passed to the caller's
 * callback.
 */
package com.lanridex.bestdpandquotes.features.screen.home.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanridex.bestdpandquotes.R;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryVH> {

  private final Callback mCallback;
  private List<HomeVM> mData;

  HomeCategoryAdapter(Callback callback) {
    mCallback = callback;
    mData = new ArrayList<>();
  }

  @NonNull @Override public HomeCategoryVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_category, parent, false);
    return new HomeCategoryVH(view, new HomeCategoryVH.Callback() {
      @Override public void onClickItem(int position) {
          onItemClick(position);
      }
    });
  }

  /**
   * position comes from the holder's adapter position, so it indexes mData as last notified to the
   * RecyclerView.
   */
  private void onItemClick(int position) {
      mCallback.onItemClicked(mData.get(position));
  }

  /**
   * Appends rather than replaces: calling this twice with the same 18 items leaves 36 rows. Every
   * row is redrawn afterwards.
   */
  public void setData(List<HomeVM> data) {
    mData.addAll(data);
    notifyDataSetChanged();
  }

  @Override public void onBindViewHolder(@NonNull HomeCategoryVH holder, int position) {
    holder.onBindView(mData.get(position));
  }

  @Override public int getItemCount() {
    return mData.size();
  }

  public interface Callback {
   void onItemClicked(HomeVM category);
  }
}
