/*
 * Shows one category tile, a name and an image loaded through Glide, and reports clicks on its
 * card by adapter position to the callback it was built with.
 */
package com.lanridex.bestdpandquotes.features.screen.home.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.root.GlideApp;

public class HomeCategoryVH extends RecyclerView.ViewHolder {

  @BindView(R.id.img_category)
  ImageView imgCategory;
  @BindView(R.id.txt_name)
  TextView txtCategoryName;
  private final Context mContext;
  private final Callback mCallback;



  HomeCategoryVH(View itemView, Callback callback) {
    super(itemView);
    mContext = itemView.getContext();
    mCallback = callback;
    ButterKnife.bind(this, itemView);
  }

  public void onBindView(HomeVM vm) {
      txtCategoryName.setText(vm.getCategoryName());
    // Glide loads the image asynchronously and sets it on imgCategory when ready, tying the
    // request to mContext.
    GlideApp.with(mContext).load(vm.getImage()).into(imgCategory);
  }

  public interface Callback {
   void onClickItem(int position);
  }

  @OnClick(R.id.cv_status) void onClickContainer(){
      // NO_POSITION occurs while the item is being removed or before layout; indexing the list
      // with it would fail, so such clicks are ignored.
      if(getAdapterPosition()!=RecyclerView.NO_POSITION)
          mCallback.onClickItem(getAdapterPosition());
  }
}
