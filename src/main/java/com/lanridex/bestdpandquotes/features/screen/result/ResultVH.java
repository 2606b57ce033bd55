/*
 * Displays one result row and reports clicks to its Callback by adapter position. The row holds an
 * image loaded with Glide over a gray placeholder, a like button with its label, and save and
 * share actions. onBindView resets the per-item state and installs the like listeners on each
 * bind, while the image, save and share clicks are attached once when ButterKnife binds in the
 * constructor. Sounds play only when the row's NotificationSettings is null or allows sound.
 */
package com.lanridex.bestdpandquotes.features.screen.result;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.features.screen.database.NotificationSettings;
import com.lanridex.bestdpandquotes.root.GlideApp;
import com.bumptech.glide.request.RequestOptions;
import com.like.LikeButton;
import com.like.OnLikeListener;

public class ResultVH extends RecyclerView.ViewHolder {

  @BindView(R.id.img_status)
  ImageView imgStatus;
  @BindView(R.id.container_like)
  LinearLayout containerLike;
  @BindView(R.id.container_main)
  CardView containerMain;
  @BindView(R.id.container_image)
  View containerImage;
  @BindView(R.id.img_like)
  LikeButton imgLike;
  @BindView(R.id.txt_like)
  TextView txtLike;
  @BindView(R.id.img_save)
  ImageView imgSave;


  private final Callback mCallback;
  private final Context mContext;
  /**
   * Kept from the last bind so that onClickSave, which runs outside onBindView, can honour the
   * sound setting.
   */
  private NotificationSettings mNotificationSettings;

  public ResultVH(View itemView, Callback callback) {
    super(itemView);
    mCallback = callback;
    mContext = itemView.getContext();
    // Fills the @BindView fields and attaches the @OnClick handlers, so it must run before
    // onBindView touches any view.
    ButterKnife.bind(this, itemView);
  }

  public void onBindView(final ResultVM resultVM, @Nullable final NotificationSettings notificationSettings) {
    mNotificationSettings = notificationSettings;
    RequestOptions requestOptions = new RequestOptions()
        .placeholder(R.drawable.bg_filled_gray);
    GlideApp.with(mContext).load(resultVM.getImageUrl()).apply(requestOptions)
        .into(imgStatus);

    // Like and save state are reset on each bind because a holder is reused for other rows.
    imgSave.setBackground(mContext.getResources().getDrawable(R.drawable.bg_filled_gray));
    imgLike.setLiked(resultVM.isAvailableInFavourite());
    txtLike.setText(resultVM.isAvailableInFavourite() ? R.string.status_liked : R.string.status_like);

    // A new listener replaces the previous row's listener, so the settings from this bind are the
    // ones captured. The button state and label change locally, without waiting for the request
    // started through the callback.
    imgLike.setOnLikeListener(new OnLikeListener() {
      @Override
      public void liked(LikeButton likeButton) {
        if (notificationSettings == null || notificationSettings.getPlaySound()) {
          playSound(R.raw.definite);
        }
        imgLike.setLiked(true);
        // The position is read when the click happens, so the adapter resolves it against the
        // current list.
        mCallback.onClickLikeButton(getAdapterPosition());
        txtLike.setText(R.string.status_liked);
      }

      @Override
      public void unLiked(LikeButton likeButton) {
        imgLike.setLiked(false);
        mCallback.onRemoveFavourite(getAdapterPosition());
        txtLike.setText(R.string.status_like);
      }
    });

    // Tapping the surrounding container forwards the click to the like button, so the same liked
    // and unLiked path runs; nothing happens while the holder has no position.
    containerLike.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
          imgLike.onClick(view);
        }
      }
    });
  }

  @OnClick({R.id.container_save})
  void onClickSave() {
    // NO_POSITION means the holder is not tied to a row, and passing it on would make the adapter
    // index mData with -1.
    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
      mCallback.onClickSaveButton(getAdapterPosition(), imgStatus, containerImage);
      if (mNotificationSettings == null || mNotificationSettings.getPlaySound()) {
        playSound(R.raw.definite);
      }
      // The check mark stays until the next bind resets the background to gray.
      imgSave.setBackground(mContext.getResources().getDrawable(R.drawable.ic_check_true));
    }
  }

  @OnClick({R.id.img_status})
  void onClickImage() {
    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
      mCallback.onClickImage(getAdapterPosition(), imgStatus);
    }
  }

  @OnClick({R.id.container_share})
  void onClickShareContainer() {
    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
      mCallback.onClickShare(getAdapterPosition(), imgStatus, containerImage);
    }
  }

  private void playSound(int resId) {
    // Each call creates a player for the resource, the completion listener releases it once
    // playback ends, and any exception is printed rather than thrown.
    MediaPlayer mp = MediaPlayer.create(mContext, resId);
    try {
      if (mp.isPlaying()) {
        mp.stop();
        mp.release();
        mp = MediaPlayer.create(mContext, resId);
        mp.start();
      } else {
        mp.start();
      }
      mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
          mp.release();
        }
      });
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Slides a view one full parent width to the right over 1000 ms, speeding up as it goes.
   */
  private Animation outToRightAnimation() {
    Animation outToRight = new TranslateAnimation(
        Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, +1.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f);
    outToRight.setDuration(1000);
    outToRight.setInterpolator(new AccelerateInterpolator());
    return outToRight;
  }

  /**
   * Positions are adapter positions, which the adapter turns into items.
   */
  public interface Callback {

    void onClickImage(int position, ImageView imageStatus);

    void onClickLikeButton(int position);

    void onClickSaveButton(int position, ImageView imageStatus, View containerImage);

    void onClickCopyButton(int position);

    void onClickShare(int position, ImageView imageStatus, View containerImage);

    void onRemoveFavourite(int position);

  }

}
