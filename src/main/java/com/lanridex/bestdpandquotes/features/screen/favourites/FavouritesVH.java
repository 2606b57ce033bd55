/*
 * Holds one favourite row: the status image, a like button, and save and share areas. onBindView
 * loads the image and marks the row as liked. Taps on the image, share and save, and an unlike,
 * all go out through Callback as adapter positions, which FavouritesAdapter maps back to rows.
 * Each handler skips the call while the holder has no current position.
 */
package com.lanridex.bestdpandquotes.features.screen.favourites;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatus;
import com.lanridex.bestdpandquotes.root.GlideApp;
import com.like.LikeButton;
import com.like.OnLikeListener;

public class FavouritesVH extends RecyclerView.ViewHolder{

    @BindView(R.id.container_main)
    CardView containerMain;

    @BindView(R.id.container_image)
    View containerImage;

    @BindView(R.id.container_like)
    LinearLayout containerLike;

    @BindView(R.id.img_status)
    ImageView imgStatus;

    @BindView(R.id.img_like)
    LikeButton imgLike;

    @BindView(R.id.txt_like)
    TextView txtLike;

    @BindView(R.id.img_save)
    ImageView imgSave;

    private final Callback mCallback;
    private final Context mContext;

    public FavouritesVH(View itemView, Callback cb) {
        super(itemView);
        this.mCallback = cb;
        mContext = itemView.getContext();
        // This call also attaches the @OnClick methods below to their views, so mCallback has to
        // be set before it.
        ButterKnife.bind(this,itemView);
    }

    public void onBindView(FavouriteStatus model) {
        // fitCenter scales the whole image to fit inside imgStatus without cropping.
        GlideApp.with(mContext).load(model.getImageUrl()).fitCenter().into(imgStatus);
        // A reused holder may still show the check mark of the row it held before.
        imgSave.setBackground(mContext.getResources().getDrawable(R.drawable.bg_filled_gray));
        // Every row in this list is a favourite, so it starts as liked. A reused holder may still
        // be in the unliked state from its previous row.
        imgLike.setLiked(true);
        txtLike.setText(R.string.status_liked);
        // Each bind replaces the previous listener. The position is read when the event fires, so
        // the current row is the one reported.
        imgLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                imgLike.setLiked(false);
                // getAdapterPosition returns NO_POSITION while the holder is being removed or is
                // not yet laid out. The check keeps such a tap from passing an invalid index to
                // the adapter.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) mCallback.onClickDelete(getAdapterPosition());
            }
        });
    }

    @OnClick(R.id.img_status)
    void onClickImage(){
        if (getAdapterPosition() != RecyclerView.NO_POSITION)mCallback.onClickImage(getAdapterPosition(),imgStatus);
    }

    @OnClick(R.id.container_share)
    void onClickShare(){
        // containerImage, not imgStatus, is passed as the layout to render, so the shared picture
        // is that container's whole content.
        if (getAdapterPosition() != RecyclerView.NO_POSITION)mCallback.onClickShare(getAdapterPosition(),imgStatus,containerImage);
    }

    @OnClick(R.id.container_save)
    void onClickSave(){
        if (getAdapterPosition() != RecyclerView.NO_POSITION){
            mCallback.onClickSave(getAdapterPosition(),imgStatus,containerImage);
            // The check mark replaces the gray background that onBindView sets on each bind.
            imgSave.setBackground(mContext.getResources().getDrawable(R.drawable.ic_check_true));
        }
    }

    private void playSound(int tone){
        MediaPlayer mp = MediaPlayer.create(mContext, tone);
        try {
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(mContext,tone);
                mp.start();
            } else {
                mp.start();
            }
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }

            });
        } catch(Exception e) { e.printStackTrace(); }
    }




    /**
     * Reports positions rather than models; FavouritesAdapter resolves each position against its
     * list.
     */
    public interface Callback {
        void onClickDelete(int position);
        void onClickSave(int position,ImageView imageStatus,View layout);
        void onClickShare(int position,ImageView imageStatus,View layout);
        void onClickImage(int position,ImageView imageStatus);
    }
}
