/*
 * Lists the pictures of the category passed in by HomeVM and turns row actions into presenter
 * calls. onCreate wires views, injection, the database DAOs and the ad, and starts reading the
 * stored notification settings before it starts the presenter. Later pages are requested from the
 * scroll listener, guarded by isLoading. The presenter answers through the ResultContract.View
 * methods here, such as setData, refreshData, addToFavourites, saveToGallery and shareImage. Save
 * and share clicks need storage permission first, which is checked with Dexter; the result comes
 * back through this class as its MultiplePermissionsListener and is handed to the presenter.
 */
package com.lanridex.bestdpandquotes.features.screen.result;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.features.base.ToolbarActivity;
import com.lanridex.bestdpandquotes.features.screen.database.DaoSession;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatus;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatusDao;
import com.lanridex.bestdpandquotes.features.screen.database.NotificationSettings;
import com.lanridex.bestdpandquotes.features.screen.home.HomeActivity;
import com.lanridex.bestdpandquotes.features.screen.home.ScreenShotVM;
import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeVM;
import com.lanridex.bestdpandquotes.root.App;
import com.lanridex.bestdpandquotes.utils.GeneralUtil;
import com.lanridex.bestdpandquotes.utils.IntentUtils;
import com.lanridex.bestdpandquotes.utils.RecyclerViewUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.greendao.rx.RxDao;
import org.greenrobot.greendao.rx.RxQuery;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows one category's pictures page by page, with the same save, share, like and favourite
 * actions as the trending tab.
 */
public class ResultActivity extends ToolbarActivity implements ResultContract.View, MultiplePermissionsListener {

    /**
     * Key for the HomeVM parcelable that newIntent puts and onCreate reads.
     */
    private static final String EXTRA_HOME_VM = "EXTRA_HOME_VM";

    @BindView(R.id.rv_status)
    RecyclerView rvStatus;
    @BindView(R.id.srl_status)
    SwipeRefreshLayout srlResults;
    @BindView(R.id.fb_staus)
    FloatingActionButton fbStatus;
    @BindView(R.id.ad_status)
    AdView adStatus;
    /**
     * Taken from App in onCreate; getFavouriteStatusDao also reads it, so it cannot be used before
     * onCreate.
     */
    DaoSession daoSession;
    RxQuery<NotificationSettings> mSettingsRxQuery;
    @Inject
    ResultContract.Presenter presenter;

    /**
     * The category carried in from the calling screen; the title and getCategory both come from
     * it.
     */
    private HomeVM mHomeVM;
    private ResultCategoryAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set when a page request starts, from the scroll listener or showBottomLoading, and cleared
     * only by hideBottomLoading; while it is set, scrolling requests no further page.
     */
    private boolean isLoading = false;
    /**
     * Page 1 comes with presenter.start, so the first scrolled-in request asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Starts false and is changed only by setStoragePermissionAvailable; the save and share clicks
     * check it.
     */
    private boolean isStoragePermissionEnabled = false;
    private MaterialDialog mPermissionDeniedDialog;
    /**
     * The dialog currently shown, or null.
     */
    private MaterialDialog mProgressDialog;
    RxDao<FavouriteStatus, Long> mFavouriteStatusRxDao;
    RxDao<NotificationSettings, Long> mNotificationSettingsRxDao;

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mNotificationBuilder;
    /**
     * Null until checkNotificationSettings delivers a stored row; a page delivered before the
     * query finishes is handed to the adapter with null.
     */
    private NotificationSettings mNotificationSettings;

    /**
     * The extra is required: onCreate reads the category name from it at once.
     */
    public static Intent newIntent(Context context, HomeVM homeVM) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra(EXTRA_HOME_VM, homeVM);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Binding has to come before the code below, which uses rvStatus, srlResults and adStatus.
        ButterKnife.bind(this);
        // Fills presenter before presenter.start is called.
        getInjection().inject(this);

        mHomeVM = getIntent().getParcelableExtra(EXTRA_HOME_VM);
        setBackButtonEnabled(true);
        setTitle(mHomeVM.getCategoryName());

        // The DAOs are fetched before checkNotificationSettings and initComponent use them;
        // presenter.start comes last so the view is fully wired before any data arrives.
        daoSession = ((App) getApplication()).getDaoSession();
        mFavouriteStatusRxDao = daoSession.getFavouriteStatusDao().rx();
        mNotificationSettingsRxDao = daoSession.getNotificationSettingsDao().rx();
        checkNotificationSettings();
        initComponent();
        // The banner loads with a default request, independent of the presenter's data.
        adStatus.loadAd(new AdRequest.Builder().build());
        presenter.start(this, getCategory());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad view follows the activity lifecycle: resumed here, paused in onPause and
        // destroyed in onDestroy.
        adStatus.resume();
    }

    @Override
    protected void onPause() {
        // Paused before super.onPause, mirroring onResume, where it resumes after super.
        adStatus.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adStatus.destroy();
        // Called before super.onDestroy, while the views are still bound.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void initComponent() {
        // The dialog is built once here and only shown later by showPermissionDialog.
        initPermissionDialog();
        // Same channel id as the channel created in showNotification on Android O and later.
        mNotificationBuilder = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Each adapter action is routed to the presenter; save and share first check the
        // permission flag.
        ResultCategoryAdapter.Callback adapterCallback = new ResultCategoryAdapter.Callback() {
            @Override
            public void onClickSaveButton(ResultVM resultVM, ImageView imageView, View v) {
                // Without permission the click only starts a permission check; the user taps
                // again after granting.
                if (isStoragePermissionEnabled) {
                    presenter.onClickSaveButton(resultVM, imageView, v);
                } else {
                    checkStoragePermission();
                }
            }

            @Override
            public void onClickLikeButton(ResultVM resultVM) {
                // Likes and favourite removals go straight to the presenter, with no permission
                // check.
                presenter.onClickLikeButton(resultVM);
            }

            @Override
            public void onClickCopyButton(ResultVM resultVM) {

            }

            @Override
            public void onRemoveFavourite(ResultVM resultVM) {
                presenter.onRemoveItemFromFavourites(resultVM);
            }

            @Override
            public void onClickImage(ResultVM resultVM, ImageView imageView) {
                // Shows the tapped picture in a popup dialog, using the drawable already shown in
                // the row as the popup image's background, so nothing is loaded again.
                Dialog dialog = new Dialog(ResultActivity.this);
                dialog.setContentView(R.layout.popup_image);
                dialog.show();
                ImageView imgResult = dialog.findViewById(R.id.img_result);
                imgResult.setBackground(imageView.getDrawable());
            }

            @Override
            public void onClickShareButton(ResultVM resultVM, ImageView imageView, View v) {
                // Same permission gate as save.
                if (isStoragePermissionEnabled) {
                    presenter.onClickShareButton(resultVM, imageView, v);
                } else {
                    checkStoragePermission();
                }
            }
        };
        // The adapter reports row actions back through this callback.
        mAdapter = new ResultCategoryAdapter(adapterCallback);
        mLayoutManager = RecyclerViewUtils.newLinearVerticalLayoutManager(this);
        rvStatus.setLayoutManager(mLayoutManager);
        // Vertical spacing between rows comes from R.dimen.spacing_16.
        rvStatus.addItemDecoration(RecyclerViewUtils.newVerticalSpacingItemDecoration(this, R.dimen.spacing_16, true, true));
        rvStatus.setAdapter(mAdapter);
        srlResults.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh asks the presenter to reload; refreshData later resets the page
                // counter.
                presenter.swipeOnRefresh();
            }
        });
        rvStatus.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int currentPosition = mLayoutManager.findFirstVisibleItemPosition();
                // The scroll-to-top button shows once more than five items have scrolled past.
                if (currentPosition > 5) {
                    fbStatus.show();
                } else {
                    fbStatus.hide();
                }
                // Example: 4 rows on screen, the first at position 16 and 20 items in all gives 4
                // + 16 = 20 >= 20, so the next page is requested.
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (!isLoading) {
                    // Loads the next page once the last item is visible; -1 means nothing is laid
                    // out yet.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        // Set before the request so that later scroll events, which arrive many
                        // times per swipe, do not ask for the same page again; hideBottomLoading
                        // clears it.
                        isLoading = true;
                        pageIndex++;
                        presenter.getImages(getCategory(), pageIndex);
                    }
                }
            }
        });
    }

    @Override
    public int getCategory() {
        // Category id from the HomeVM extra, used for the first load and for every later page.
        return mHomeVM.getCategoryId();
    }

    @Override
    public void setData(List<ResultVM> data) {
        // Hands the page to the adapter along with the settings loaded so far.
        mAdapter.setData(data, mNotificationSettings);
    }

    @Override
    public void refreshData(List<ResultVM> data) {
        // The list holds page 1 again, so the next scrolled-in request asks for page 2.
        pageIndex = 1;
        mAdapter.setRefreshData(data, mNotificationSettings);
    }

    @Override
    public void addToFavourites(ResultVM resultVM) {
        // Favourites are keyed by image id; an image already stored is not inserted again.
        long count = mFavouriteStatusRxDao.getDao().queryBuilder().where(FavouriteStatusDao.Properties.MCategoryId.eq(resultVM.getImageId())).count();
        FavouriteStatus status = transform(resultVM);
        // If a match is already stored, the method returns silently, with no dialog or toast.
        if (count == 0) {
            showProgressDialog("Saving favourite");
            // The insert runs on io and the callbacks on the main thread, so the dialog and toast
            // are touched only on the UI thread; every callback closes the dialog.
            mFavouriteStatusRxDao.insert(status)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FavouriteStatus>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onNext(FavouriteStatus favouriteStatus) {
                            dismissProgressDialog();
                            Toast.makeText(ResultActivity.this, "Saved to favourites", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Builds a row without an id, so the insert gets a new row id.
     */
    private FavouriteStatus transform(ResultVM resultVM) {
        FavouriteStatus status = new FavouriteStatus();
        status.setMImageUrl(resultVM.getImageUrl());
        // The image id goes into the category id column, which both favourite lookups match on.
        status.setCategoryId(resultVM.getImageId());
        return status;
    }

    @Override
    public void removeFromFavourites(ResultVM resultVM) {
        // Synchronous lookup by image id on the calling thread; the first match is the one
        // deleted. Expects at least one stored row for the image, since get(0) on an empty list
        // throws IndexOutOfBoundsException.
        List<FavouriteStatus> favouriteStatuses = mFavouriteStatusRxDao.getDao().queryBuilder().where(FavouriteStatusDao.Properties.MCategoryId.eq(resultVM.getImageId())).list();
        FavouriteStatus status = favouriteStatuses.get(0);
        // Only the delete runs on the io scheduler; the toast is shown on the main thread from
        // onNext.
        mFavouriteStatusRxDao.deleteByKey(status.getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void status) {
                        Toast.makeText(ResultActivity.this, "Removed from favourites", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void saveToGallery(ResultVM resultVM, ImageView imageView, View v) {
        // Saves a snapshot of the rendered row, so an overlaid quote is included.
        saveImageToExternalStorage(getImageFromLayout(v));
    }

    private void saveImageToExternalStorage(Bitmap finalBitmap) {
        // Shown before the file work, all of which runs on the calling thread.
        showProgressDialog("Saving Image");
        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        // A fixed subfolder of the shared Pictures directory; mkdirs does nothing when it already
        // exists.
        File myDir = new File(root, "/360DpQuotes");
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        // A random number from 0 to 9999 names the file, so 4821 gives Image-4821.jpg.
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        // Each retry draws from the same 0 to 9999 range, so the loop ends only once a free name
        // is drawn.
        while (file.exists())
            file = new File(myDir, "Image-" + generator.nextInt(10000) + ".jpg");
        // Try-with-resources closes the stream on both paths; any exception, including one from
        // showNotification, ends in the failure toast and skips the media scan.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100, the highest JPEG setting.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            Toast.makeText(this, "Successfully saved file", Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
            // This uri is what the notification hands on to HomeActivity.
            Uri uri = IntentUtils.getImageUri(this, file);
            showNotification(finalBitmap, uri);

        } catch (Exception e) {
            // The dialog is closed before the error toast, and the method returns without
            // scanning.
            e.printStackTrace();
            dismissProgressDialog();
            Toast.makeText(this, "Could not save file", Toast.LENGTH_SHORT).show();
            return;
        }
        // Registers the file with the media store so it appears in the gallery.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
    }

    private void showNotification(Bitmap remote_picture, Uri uri) {
        // The default notification sound; it applies before Android O, while from O on the
        // channel's settings decide the sound.
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent intent = new Intent(this, HomeActivity.class);
        ScreenShotVM shotVM = new ScreenShotVM();
        // The saved image's uri travels to HomeActivity inside a ScreenShotVM.
        shotVM.setUri(uri);
        Bundle bundle = new Bundle();
        // HomeActivity unwraps the screenshot from this nested bundle and opens it.
        bundle.putParcelable("EXTRA_BUNDLE", shotVM);
        intent.putExtra("EXTRA_URI", bundle);
        // Request code 2 with FLAG_UPDATE_CURRENT: a later save reuses this PendingIntent and
        // swaps in the new extras, so the notification opens the newest image.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 2, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The shared builder keeps these settings between saves; only the large icon and the
        // content intent change for each image.
        mNotificationBuilder.setContentTitle("360 Quotes")
                .setContentText("Image saved to gallery")
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_app_launcher)
                .setLargeIcon(remote_picture)
                .setContentIntent(contentIntent)
                .setSound(alarmSound)
                .setOngoing(true).build();
        if (mNotificationManager != null) {
            // Channels exist only from Android O; creating one with an id that already exists does
            // not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        getString(R.string.default_notification_channel_id),
                        "360 Quotes Notification",
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                // Lights and vibration take effect only when the channel is first created.
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setDescription("Image Downloaded");
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // The fixed id 2 makes each saved image replace the previous notification.
        mNotificationManager.notify(2, mNotificationBuilder.build());
    }

    @Override
    public void shareImage(ResultVM resultVM, ImageView imageView, View v) {
        // The row view is snapshotted, as for saving.
        shareImageChooser(getImageFromLayout(v));
    }

    private void shareImageChooser(Bitmap finalBitmap) {
        // The whole JPEG is held in memory before it is written out.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String imagePath = "Image-" + n + ".jpg";
        // The app-specific external Pictures folder; the name uses the same 0 to 9999 scheme as
        // saving.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imagePath);

        try {
            file.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(file)) {
                fo.write(bytes.toByteArray());
            }
            // IntentUtils builds the share intent from the written file.
            startActivity(IntentUtils.shareImageIntent(this, file, "360 Quotes Share Image"));
        } catch (IOException e) {
            e.printStackTrace();
            // A share failure shows a toast, and no chooser is started.
            Toast.makeText(this, "Could not share image", Toast.LENGTH_SHORT).show();
        }
    }

    private Bitmap getImageFromLayout(View v) {
        // The bitmap matches the view's current size, so the view must be laid out; a width or
        // height of 0 makes createBitmap throw.
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            // White under transparent areas, so they do not come out black in the JPEG.
            canvas.drawColor(Color.WHITE);
        }
        // Draws the view and its children over the background already painted.
        v.draw(canvas);
        return returnedBitmap;
    }

    private void checkNotificationSettings() {
        // A query with no conditions, so every stored settings row is emitted.
        mSettingsRxQuery = mNotificationSettingsRxDao.getDao()
                .queryBuilder()
                .rx();
        // oneByOne emits rows one at a time; with several rows the last one delivered wins, and
        // with none mNotificationSettings stays null.
        mSettingsRxQuery.oneByOne()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotificationSettings>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NotificationSettings settings) {
                        if (settings != null)
                            mNotificationSettings = settings;
                    }
                });
    }

    @OnClick(R.id.fb_staus)
    void onClickFloatingButton() {
        // Scrolls smoothly to the top; the button hides again once the first visible position is 5
        // or less.
        rvStatus.smoothScrollToPosition(0);
    }

    private void initPermissionDialog() {
        // Built once and reused for every denial.
        mPermissionDeniedDialog = new MaterialDialog.Builder(this)
                .title(R.string.general_error_permissiondenied)
                .positiveText(R.string.general_label_gotosetting)
                .negativeText(R.string.general_label_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The presenter handles the positive button; the negative one has no
                        // callback.
                        presenter.onClickPositiveButton();
                    }
                }).build();
    }

    private void showProgressDialog(String message) {
        // One dialog at a time, so a single dismiss always closes it.
        dismissProgressDialog();
        mProgressDialog = new MaterialDialog.Builder(this)
                .content(message)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void showLoading() {
        // Full-screen loading uses the same single progress dialog as saving.
        showProgressDialog(getString(R.string.general_label_loading));
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showBottomLoading() {
        // Also blocks scroll-triggered page loads while a page is loading.
        isLoading = true;
    }

    @Override
    public void hideBottomLoading() {
        // Lets scroll-triggered paging request pages again.
        isLoading = false;
    }

    @Override
    public void viewRefresh() {
        GeneralUtil.setSwipeRefreshing(srlResults, true);
    }

    @Override
    public void hideRefresh() {
        GeneralUtil.setSwipeRefreshing(srlResults, false);
    }

    @Override
    public void checkStoragePermission() {
        // The outcome comes back through onPermissionsChecked or
        // onPermissionRationaleShouldBeShown.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(this)
                .check();
    }

    @Override
    public void setStoragePermissionAvailable(boolean isAvailable) {
        // The only writer of the flag that the save and share clicks read.
        this.isStoragePermissionEnabled = isAvailable;
    }

    @Override
    public void goToSettingsPage() {
        startActivity(IntentUtils.newSettingsIntent(this));
    }

    @Override
    public void showPermissionDialog() {
        // Shows the dialog built once in initPermissionDialog.
        mPermissionDeniedDialog.show();
    }

    @Override
    public void setPermissionPermanentlyDenied() {

    }

    @Override
    public FavouriteStatusDao getFavouriteStatusDao() {
        // Reads daoSession, which is set in onCreate.
        return daoSession.getFavouriteStatusDao();
    }

    @Override
    public void copyToClipBoard() {

    }

    @Override
    public void setClipBoard(ResultVM resultVM) {

    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The full report goes to the presenter first; a permanent denial is then reported to it
        // separately.
        presenter.onPermissionsChecked(report);
        // isAnyPermissionPermanentlyDenied is true when the user chose not to be asked again for
        // either permission.
        if (report.isAnyPermissionPermanentlyDenied()) {
            presenter.onPermanentlyDenied(true);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, final PermissionToken token) {
        // Cancel stops the request and OK continues it; closing the dialog, for example with the
        // back key, also calls cancelPermissionRequest.
        new AlertDialog.Builder(this)
                .setTitle(R.string.general_error_permissiondenied)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        token.cancelPermissionRequest();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        // Continuing lets Dexter show the system permission prompt; the result
                        // then arrives in onPermissionsChecked.
                        token.continuePermissionRequest();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        token.cancelPermissionRequest();
                    }
                })
                .show();
    }
}
