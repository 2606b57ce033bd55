/*
 * Shows the favourites stored in the local greenDAO database and lets the user remove, save, share
 * or enlarge each one. onCreateView binds the views, builds the adapter and dialog in
 * initComponent, then loads every stored row off the main thread. A removal first calls the server
 * and then deletes the local row whatever the server answered. Save and share render the row's
 * layout into a bitmap and need storage permission, which Dexter checks and records in
 * isStoragePermissionEnabled. A successful save posts a notification whose tap opens HomeActivity
 * with the saved file's Uri.
 */
package com.lanridex.bestdpandquotes.features.screen.favourites;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.api.ApiService;
import com.lanridex.bestdpandquotes.api.post.FavouritePostModel;
import com.lanridex.bestdpandquotes.api.response.SaveFavouriteCountResponse;
import com.lanridex.bestdpandquotes.features.base.BaseFragment;
import com.lanridex.bestdpandquotes.features.screen.database.DaoSession;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatus;
import com.lanridex.bestdpandquotes.features.screen.home.HomeActivity;
import com.lanridex.bestdpandquotes.features.screen.home.ScreenShotVM;
import com.lanridex.bestdpandquotes.root.App;
import com.lanridex.bestdpandquotes.utils.IntentUtils;
import com.lanridex.bestdpandquotes.utils.RecyclerViewUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.greendao.rx.RxDao;
import org.greenrobot.greendao.rx.RxQuery;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavouritesFragment extends BaseFragment implements MultiplePermissionsListener {

    public static FavouritesFragment newInstance(){
        return new FavouritesFragment();
    }

    /**
     * Set by ButterKnife.bind in onCreateView, and null before that.
     */
    @BindView(R.id.rv_favourite)
    RecyclerView rvFavourite;

    @BindView(R.id.container_no_item)
    RelativeLayout containerNoFavItem;

    private MaterialDialog mPermissionDeniedDialog;
    private FavouritesAdapter mFavouritesAdapter;
    private Bitmap mBitmap;
    private NotificationCompat.Builder mNotificationBuilder;
    private NotificationManager mNotificationManager;
    /**
     * Set only by the Dexter callbacks. Because it starts false, the first save or share tap only
     * asks for permission.
     */
    private boolean isStoragePermissionEnabled = false;

    //GreenDao
    DaoSession daoSession;
    /**
     * Both are built from the DaoSession held by App: the query loads rows and the RxDao deletes
     * them.
     */
    RxDao<FavouriteStatus,Long> mFavouriteStatusRxDao;
    RxQuery<FavouriteStatus> mStatusRxQuery;

    @Inject
    ApiService mApiService;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills mApiService, which deleteFavFromServer needs, and it runs only when the
        // context is an Activity.
        if(context instanceof Activity){
            ((App) ((Activity)context).getApplication()).getApplicationComponent().inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favourite,container,false);
        ButterKnife.bind(this,rootView);

        // daoSession must be set, and initComponent must have created mFavouritesAdapter, before
        // getFavData runs, because the load result is pushed into that adapter.
        daoSession = ((App)getActivity().getApplication()).getDaoSession();
        mFavouriteStatusRxDao = daoSession.getFavouriteStatusDao().rx();
        initComponent();
        getFavData();
        return rootView;
    }



    private void getFavData(){
        showProgressDialog();
        // The query builder has no conditions, so every stored favourite is loaded.
        mStatusRxQuery = daoSession.getFavouriteStatusDao().queryBuilder().rx();
        mStatusRxQuery.list().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<List<FavouriteStatus>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Toast.makeText(getActivity(),"Could not load favourites",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<FavouriteStatus> favouriteStatuses) {
                        dismissProgressDialog();
                        // Permission is requested only when there is something to save or share.
                        // An empty result just swaps in the no-items container.
                        if(favouriteStatuses.size()>0){
                            mFavouritesAdapter.setData(favouriteStatuses);
                            rvFavourite.setVisibility(View.VISIBLE);
                            containerNoFavItem.setVisibility(View.GONE);
                            checkStoragePermission();
                        }else{
                            containerNoFavItem.setVisibility(View.VISIBLE);
                            rvFavourite.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initComponent(){
        initPermissionDialog();
        // Built once and reused by showNotification for every save. Its channel id is the same
        // resource that showNotification registers on Android O and later.
        mNotificationBuilder = new NotificationCompat.Builder(getContext(), this.getContext().getResources().getString(R.string.default_notification_channel_id));
        mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        FavouritesAdapter.Callback callback = new FavouritesAdapter.Callback() {
            @Override
            public void onClickDelete(FavouriteStatus favouriteStatus) {
                // By the time this runs, the adapter has already taken the row off the screen.
                deleteFavFromServer(favouriteStatus);
            }

            @Override
            public void onClickSave(FavouriteStatus favouriteStatus, ImageView imageStatus, View layout) {
                // Without permission the tap only starts the permission request. Nothing is saved
                // until the user taps again after granting it.
                if(isStoragePermissionEnabled){
                    saveImageToExternalStorage(getImageFromLayout(layout));
                }else{
                    checkStoragePermission();
                }
            }

            @Override
            public void onClickShare(FavouriteStatus favouriteStatus, ImageView imageStatus, View layout) {
                if(isStoragePermissionEnabled){
                    shareImageChooser(getImageFromLayout(layout));
                }else{
                    checkStoragePermission();
                }
            }

            @Override
            public void onClickImage(FavouriteStatus favouriteStatus, ImageView imageStatus) {
                // The popup reuses the drawable the row is currently showing, set as a background,
                // so no image is loaded again.
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.popup_image);
                dialog.show();
                ImageView imgResult = dialog.findViewById(R.id.img_result);
                imgResult.setBackground(imageStatus.getDrawable());
            }
        };

        mFavouritesAdapter = new FavouritesAdapter(callback);
        rvFavourite.setLayoutManager(RecyclerViewUtils.newLinearVerticalLayoutManager(getContext()));
        rvFavourite.addItemDecoration(RecyclerViewUtils.newVerticalSpacingItemDecoration(getContext(),R.dimen.spacing_16,true,true));
        rvFavourite.setAdapter(mFavouritesAdapter);
    }

    /**
     * Deletes by the local primary key getId. It then picks which container to show from the
     * adapter's count, which already excludes the removed row. Example: removing the only
     * favourite leaves a count of 0, so the no-items container is shown.
     */
    private void deleteItemFromFav(final FavouriteStatus favouriteStatus){
        mFavouriteStatusRxDao.deleteByKey(favouriteStatus.getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(),"Could not remove item from favourites",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        Toast.makeText(getActivity(),"Removed item from favourites",Toast.LENGTH_SHORT).show();
                        if(mFavouritesAdapter != null && mFavouritesAdapter.getItemCount()==0){
                            containerNoFavItem.setVisibility(View.VISIBLE);
                            rvFavourite.setVisibility(View.GONE);
                        }else{
                            rvFavourite.setVisibility(View.VISIBLE);
                            containerNoFavItem.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Asks for both storage permissions together. The outcome arrives in this fragment's
     * onPermissionsChecked or onPermissionRationaleShouldBeShown.
     */
    public void checkStoragePermission() {
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(this)
                .check();
    }

    /**
     * The server is told which image through the row's category id, sent as image_id, not through
     * its local id. The local delete follows in both onNext and onError, so the favourite leaves
     * the device even when the request fails.
     */
    private void deleteFavFromServer(final FavouriteStatus favouriteStatus) {
        FavouritePostModel model = new FavouritePostModel();
        model.setImage_id(favouriteStatus.getCategoryId());
        showProgressDialog();
        mApiService.deleteFavourite(model).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<SaveFavouriteCountResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SaveFavouriteCountResponse saveFavouriteCountResponse) {
                        dismissProgressDialog();
                        deleteItemFromFav(favouriteStatus);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        deleteItemFromFav(favouriteStatus);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes into the public Pictures folder under 360DpQuotes, for example
     * Pictures/360DpQuotes/Image-4821.jpg. mkdirs creates the folder on the first save and changes
     * nothing once it exists.
     */
    private void saveImageToExternalStorage(Bitmap finalBitmap) {
        showProgressDialog("Saving Image");
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/360DpQuotes");
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        // Names run from Image-0 to Image-9999; a name an earlier save took is drawn again.
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        while (file.exists()) file = new File(myDir, "Image-" + generator.nextInt(10000) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

            Toast.makeText(getActivity(), "Successfully saved file", Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
            // The notification carries a Uri that IntentUtils builds for the written file.
            showNotification(finalBitmap, IntentUtils.getImageUri(getContext(),file));

        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
            Toast.makeText(getActivity(), "Could not save file", Toast.LENGTH_SHORT).show();
            // Returning here skips the media scan for a file that was not written.
            return;
        }

        // Adds the file to the media store so gallery apps list it. The callback only logs the
        // path and Uri.
        MediaScannerConnection.scanFile(getActivity(), new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    private void initPermissionDialog(){
        // Built once and shown every time a check reports a denial. Its positive button opens the
        // settings screen that IntentUtils returns.
        mPermissionDeniedDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.general_error_permissiondenied)
                .positiveText(R.string.general_label_gotosetting)
                .negativeText(R.string.general_label_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(IntentUtils.newSettingsIntent(getContext()));
                    }
                })
                .build();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // The flag becomes true only when every requested permission is granted. Any denial, even
        // one of the two, clears it and shows the dialog.
        if(!multiplePermissionsReport.areAllPermissionsGranted()){
            isStoragePermissionEnabled =false;
            mPermissionDeniedDialog.show();
        }else if(multiplePermissionsReport.areAllPermissionsGranted()){
            isStoragePermissionEnabled = true;
        }

    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // The token is not continued here, so the flag stays false and this request goes no
        // further.
        isStoragePermissionEnabled = false;
    }

    /*Show notification*/
    public void showNotification(Bitmap bitmap,Uri uri) {
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent resultIntent = new Intent(getContext(), HomeActivity.class);
        ScreenShotVM vm = new ScreenShotVM();
        vm.setUri(uri);
        Bundle mBundle = new Bundle();
        // The Uri is wrapped in a ScreenShotVM inside a Bundle under EXTRA_BUNDLE, and that Bundle
        // goes under EXTRA_URI. A reader has to unwrap both keys in that order.
        mBundle.putParcelable("EXTRA_BUNDLE",vm);
        resultIntent.putExtra("EXTRA_URI",mBundle);
        // A fixed request code of 2 with FLAG_UPDATE_CURRENT makes later saves replace the extras
        // of the same pending intent, so the notification opens the newest file.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 2, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotificationBuilder.setContentTitle("360 Quotes")
                .setContentText("Image saved to gallery")
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_app_launcher)
                .setLargeIcon(bitmap)
                .setContentIntent(pendingIntent)
                .setSound(sound)
                .setOngoing(true).build();

        // On O and later the channel is registered before notify, because there the builder's
        // channel id has to exist for the notification to be shown.
        if (mNotificationManager != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String default_notification_channel_id = getString(R.string.default_notification_channel_id);
            NotificationChannel mChannel = new NotificationChannel(default_notification_channel_id, "360 Quotes Notification", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setDescription("Image Downloaded");
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // The fixed id 2 makes each save replace the previous notification instead of adding
        // another.
        mNotificationManager.notify(2, mNotificationBuilder.build());
    }


    /**
     * Compresses the bitmap into memory first, then writes the bytes into the app's own external
     * Pictures folder. The name is drawn from 0 to 9999 without checking, so an existing file of
     * that name is overwritten, because FileOutputStream truncates it.
     */
    private void shareImageChooser(Bitmap bitmap){
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fname);
        try {
            // createNewFile returns false when the file already exists. That result is ignored,
            // and the stream below opens the file either way.
            file.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(bytes.toByteArray());
            }

            // Starts only after the write has succeeded, so the chooser never gets a partly
            // written file.
            startActivity(IntentUtils.shareImageIntent(getActivity(),file,"360 Quotes Share Image"));
        }
        catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Could not share image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders the view as currently laid out into a bitmap of the same size. The view must already
     * have been measured, because createBitmap rejects a width or height of 0. The background, or
     * white when there is none, is painted first so transparent areas of the view get a backdrop.
     */
    private Bitmap getImageFromLayout(View mView){
        Bitmap bitmap = Bitmap.createBitmap(mView.getWidth(),
                mView.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable =mView.getBackground();
        if (bgDrawable!=null) {
            bgDrawable.draw(canvas);
        }else{
            canvas.drawColor(Color.WHITE);
        }
        mView.draw(canvas);
        return bitmap;
    }
}
