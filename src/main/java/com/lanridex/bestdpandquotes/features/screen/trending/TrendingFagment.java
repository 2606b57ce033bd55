/*
 * Shows a paged list of trending image results and lets the user save, share, like, unlike and
 * enlarge each image. The injected presenter drives the screen and delivers lists through setData
 * and refreshData. A scroll listener asks it for the next page once the last item is in view,
 * guarded by isLoading, which the presenter also sets through showBottomLoading and
 * hideBottomLoading. Favourites are written and removed through greenDAO Rx DAOs from the
 * application's DaoSession, and notification settings are loaded once and passed to the adapter
 * with each list. Save and share render the tapped card view to a bitmap, but only after storage
 * permission has been reported granted; otherwise a Dexter check runs and its report goes to the
 * presenter.
 */
package com.lanridex.bestdpandquotes.features.screen.trending;

import android.Manifest;
import android.app.Activity;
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
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.features.base.BaseFragment;
import com.lanridex.bestdpandquotes.features.screen.database.DaoSession;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatus;
import com.lanridex.bestdpandquotes.features.screen.database.FavouriteStatusDao;
import com.lanridex.bestdpandquotes.features.screen.database.NotificationSettings;
import com.lanridex.bestdpandquotes.features.screen.home.HomeActivity;
import com.lanridex.bestdpandquotes.features.screen.home.ScreenShotVM;
import com.lanridex.bestdpandquotes.features.screen.result.ResultCategoryAdapter;
import com.lanridex.bestdpandquotes.features.screen.result.ResultVM;
import com.lanridex.bestdpandquotes.root.App;
import com.lanridex.bestdpandquotes.utils.GeneralUtil;
import com.lanridex.bestdpandquotes.utils.IntentUtils;
import com.lanridex.bestdpandquotes.utils.RecyclerViewUtils;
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

public class TrendingFagment extends BaseFragment implements TrendingContract.View, MultiplePermissionsListener {
    @BindView(R.id.rv_trending)
    RecyclerView rvStatus;
    @BindView(R.id.srl_trending)
    SwipeRefreshLayout srlResults;
    @BindView(R.id.fb_staus)
    FloatingActionButton fbStatus;
    /**
     * Assigned in onCreateView; getFavouriteStatusDao dereferences it, so that call needs the view
     * to have been created first.
     */
    DaoSession daoSession;
    RxQuery<FavouriteStatus> mStatusRxQuery;
    /**
     * Built in checkNotificationSettings; reads every NotificationSettings row.
     */
    RxQuery<NotificationSettings> mSettingsRxQuery;
    @Inject
    TrendingContract.Presenter presenter;

    private ResultCategoryAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * True while a page request is outstanding. The scroll listener sets it before requesting, and
     * only hideBottomLoading clears it, so further scrolling cannot fire a second request for the
     * next page.
     */
    private boolean isLoading = false;
    /**
     * Starts at 1, and again on refresh, and is incremented before a page request, so the first
     * scrolled-in request asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Stays false until the presenter calls setStoragePermissionAvailable; a save or share tap
     * made while it is false starts a permission check, and that tap is not replayed after a
     * grant.
     */
    private boolean isStoragePermissionEnabled = false;
    /**
     * Built once in initPermissionDialog and shown again on every showPermissionDialog call.
     */
    private MaterialDialog mPermissionDeniedDialog;
    RxDao<FavouriteStatus, Long> mFavouriteStatusRxDao;
    RxDao<NotificationSettings, Long> mNotificationSettingsRxDao;

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mNotificationBuilder;
    /**
     * Null until the settings query emits a row on the main thread, so a list that arrives earlier
     * reaches the adapter with null settings.
     */
    private NotificationSettings mNotificationSettings;

    public static TrendingFagment newInstance() {
        return new TrendingFagment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The DAOs are fetched before checkNotificationSettings and initComponent run, because
        // both use them. presenter.start comes last so the view is fully wired before any data
        // callback arrives.
        View view = inflater.inflate(R.layout.fragment_trending, container, false);
        ButterKnife.bind(this, view);
        // Requires the application object to be App; any other type fails this cast.
        daoSession = ((App) getActivity().getApplication()).getDaoSession();
        mFavouriteStatusRxDao = daoSession.getFavouriteStatusDao().rx();
        mNotificationSettingsRxDao = daoSession.getNotificationSettingsDao().rx();
        checkNotificationSettings();
        initComponent();
        presenter.start(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // Stops the presenter's requests, whose callbacks would otherwise reach this fragment
        // after a tab switch has removed it.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection here precedes onCreateView, which calls presenter.start; without it the
        // presenter would still be null at that point. A context that is not an Activity is
        // skipped and leaves the presenter unset.
        if (context instanceof Activity) {
            ((App) ((Activity) context).getApplication()).getApplicationComponent().inject(this);
        }
    }

    /**
     * Must run after ButterKnife.bind, because it configures the bound RecyclerView and
     * SwipeRefreshLayout. It also prepares the permission dialog and notification objects used
     * later by save and share.
     */
    private void initComponent() {
        initPermissionDialog();
        // The channel id read here is the same one showNotification registers on Android O and
        // later, so notifications built with this builder land in that channel.
        mNotificationBuilder = new NotificationCompat.Builder(getContext(), getContext().getResources().getString(R.string.default_notification_channel_id));
        mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        ResultCategoryAdapter.Callback adapterCallback = new ResultCategoryAdapter.Callback() {
            @Override
            public void onClickSaveButton(ResultVM resultVM, ImageView imageView, View v) {
                // Saving writes to shared external storage, so it is passed to the presenter only
                // once permission has been recorded; otherwise a permission check starts instead.
                if (isStoragePermissionEnabled) {
                    presenter.onClickSaveButton(resultVM, imageView, v);
                } else {
                    checkStoragePermission();
                }
            }

            @Override
            public void onClickLikeButton(ResultVM resultVM) {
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
                // Reuses the tapped ImageView's current drawable as the popup's background, so the
                // enlarged view shows what is already loaded without fetching the image again.
                Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.popup_image);
                dialog.show();
                ImageView imgResult = dialog.findViewById(R.id.img_result);
                imgResult.setBackground(imageView.getDrawable());
            }

            @Override
            public void onClickShareButton(ResultVM resultVM, ImageView imageView, View v) {
                if (isStoragePermissionEnabled) {
                    presenter.onClickShareButton(resultVM, imageView, v);
                } else {
                    checkStoragePermission();
                }
            }
        };
        mAdapter = new ResultCategoryAdapter(adapterCallback);
        mLayoutManager = new LinearLayoutManager(getContext());
        rvStatus.setLayoutManager(mLayoutManager);
        rvStatus.addItemDecoration(RecyclerViewUtils.newVerticalSpacingItemDecoration(getContext(), R.dimen.spacing_16, true, true));
        rvStatus.setAdapter(mAdapter);
        srlResults.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The presenter decides what to reload; the list is replaced through refreshData,
                // which also resets pageIndex.
                presenter.swipeOnRefresh();
            }
        });
        rvStatus.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button appears once the first visible position exceeds 5, so from position
                // 6, the seventh item, onward, and it hides again near the top.
                int currentPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (currentPosition > 5) {
                    fbStatus.show();

                } else {
                    fbStatus.hide();
                }
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (!isLoading) {
                    // Example: 4 children on screen, first visible at 16, and 20 items in total
                    // give 4 + 16 = 20 >= 20, so page pageIndex + 1 is requested. With an empty
                    // list the first position is -1 (NO_POSITION), and the >= 0 test blocks a
                    // request.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        isLoading = true;
                        pageIndex++;
                        presenter.getImagesWithPagination(pageIndex);

                    }
                }
            }
        });
    }

    @Override
    public void setData(List<ResultVM> data) {
        // The settings travel with every list, so the adapter renders with whatever settings have
        // been loaded so far.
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
        // Counts rows whose category id column equals this image id, synchronously on the calling
        // thread. Only a zero count leads to an insert, so liking an image that is already saved
        // does nothing and shows no toast.
        long count = mFavouriteStatusRxDao.getDao().queryBuilder().where(FavouriteStatusDao.Properties.MCategoryId.eq(resultVM.getImageId())).count();
        FavouriteStatus status = transform(resultVM);
        if (count == 0) {
            showProgressDialog("Saving favourite");
            // The insert runs on the io scheduler and reports on the main thread, where the
            // progress dialog and toast can be touched; each outcome dismisses the dialog.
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
                            Toast.makeText(getContext(), "Saved to favourites", Toast.LENGTH_SHORT).show();

                        }
                    });
        }
    }

    private FavouriteStatus transform(ResultVM resultVM) {
        FavouriteStatus status = new FavouriteStatus();
        status.setMImageUrl(resultVM.getImageUrl());
        // The image id is stored in the category id column. Both the lookup in addToFavourites and
        // the one in removeFromFavourites match on this column.
        status.setCategoryId(resultVM.getImageId());
        return status;
    }

    @Override
    public void saveToGallery(ResultVM resultVM, ImageView imageView, View v) {
        // Renders the passed view v rather than imageView, so the saved image is the whole card as
        // drawn on screen.
        saveImageToExternalStorage(getImageFromLayout(v));

    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a subfolder of the public Pictures directory,
     * then posts a notification and registers the file with the media store.
     */
    private void saveImageToExternalStorage(Bitmap finalBitmap) {
        showProgressDialog("Saving Image");
        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        // The name is random in the range 0 to 9999; a name an earlier save took is drawn again.
        File myDir = new File(root, "/360DpQuotes");
        // The mkdirs result is not checked; when the folder already exists it returns false and
        // the save goes ahead.
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        while (file.exists())
            file = new File(myDir, "Image-" + generator.nextInt(10000) + ".jpg");
        // Try-with-resources closes the stream on both paths. Any exception in this block,
        // including one from getImageUri or showNotification, lands in the catch, which shows the
        // failure toast and returns before the media scan.
        try (FileOutputStream out = new FileOutputStream(file)) {
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            Toast.makeText(getContext(), "Successfully saved file", Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
            // This content Uri, not the file path, is what the notification later hands to
            // HomeActivity.
            Uri uri = IntentUtils.getImageUri(getContext(), file);
            showNotification(finalBitmap, uri);

        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
            Toast.makeText(getContext(), "Could not save file", Toast.LENGTH_SHORT).show();
            return;
        }
        // Registers the file with the media store so it appears in the gallery.
        MediaScannerConnection.scanFile(getContext(), new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
    }

    private void initSpruce() {
    }


    private void initPermissionDialog() {
        // The positive button hands the choice to the presenter; the negative button only closes
        // the dialog.
        mPermissionDeniedDialog = new MaterialDialog.Builder(getContext())
                .title(R.string.general_error_permissiondenied)
                .positiveText(R.string.general_label_gotosetting)
                .negativeText(R.string.general_label_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.onClickPositiveButton();

                    }
                }).build();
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
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void checkStoragePermission() {
        // Asks for write and read storage together. Because this fragment is the listener, the
        // report comes back through onPermissionsChecked or onPermissionRationaleShouldBeShown.
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(this)
                .check();
    }

    @Override
    public void goToSettingsPage() {
        startActivity(IntentUtils.newSettingsIntent(getContext()));

    }

    @Override
    public void showPermissionDialog() {
        mPermissionDeniedDialog.show();
    }

    @Override
    public void setPermissionPermanentlyDenied() {

    }

    @Override
    public FavouriteStatusDao getFavouriteStatusDao() {
        return daoSession.getFavouriteStatusDao();
    }

    @Override
    public void removeFromFavourites(ResultVM resultVM) {
        // Looks up rows by the category id column, which holds the image id, and deletes only the
        // first match by its primary key; any other matching rows remain.
        List<FavouriteStatus> favouriteStatuses = mFavouriteStatusRxDao.getDao().queryBuilder().where(FavouriteStatusDao.Properties.MCategoryId.eq(resultVM.getImageId())).list();
        FavouriteStatus status = favouriteStatuses.get(0);
        // The delete runs on the io scheduler, and the toast is shown from onNext on the main
        // thread.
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
                        Toast.makeText(getContext(), "Removed from favourites", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void showBottomLoading() {
        // Setting the flag here as well stops the scroll listener from issuing requests while the
        // presenter is loading a page.
        isLoading = true;
    }

    @Override
    public void hideBottomLoading() {
        // The only place the flag is cleared, so the next page can be requested only after this
        // call.
        isLoading = false;
    }

    @Override
    public void copyToClipBoard() {

    }

    @Override
    public void setClipBoard(ResultVM resultVM) {

    }

    @Override
    public void setStoragePermissionAvailable(boolean isAvailable) {
        this.isStoragePermissionEnabled = isAvailable;
    }

    /**
     * The full report goes to the presenter first; a permanent denial is then signalled on its own
     * so the presenter can respond with the settings dialog path.
     */
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        presenter.onPermissionsChecked(report);
        if (report.isAnyPermissionPermanentlyDenied()) {
            presenter.onPermanentlyDenied(true);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Dexter holds the request until the token is continued or cancelled. The positive button
        // continues it; the negative button and the dismiss listener cancel it.
        new AlertDialog.Builder(getContext())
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

    /**
     * Tapping the notification opens HomeActivity with the saved image's Uri inside a
     * ScreenShotVM, stored under EXTRA_BUNDLE in a bundle that is itself the EXTRA_URI extra.
     */
    public void showNotification(Bitmap remote_picture, Uri uri) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        Intent intent = new Intent(getContext(), HomeActivity.class);
        ScreenShotVM shotVM = new ScreenShotVM();
        shotVM.setUri(uri);
        Bundle bundle = new Bundle();

        bundle.putParcelable("EXTRA_BUNDLE", shotVM);
        intent.putExtra("EXTRA_URI", bundle);
        // Fixed request code 2 with FLAG_UPDATE_CURRENT means each save reuses the same pending
        // intent and replaces its extras with the newest Uri.
        PendingIntent contentIntent = PendingIntent.getActivity(getContext(), 2, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Auto-cancel together with ongoing means the notification cannot be swiped away but is
        // removed when tapped.
        mNotificationBuilder.setContentTitle("360 Quotes")
                .setContentText("Image saved to gallery")
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_app_launcher)
                .setLargeIcon(remote_picture)
                .setContentIntent(contentIntent)
                .setSound(alarmSound)
                .setOngoing(true).build();
        if (mNotificationManager != null) {
            // On Android O and later a notification posted to a channel that does not exist is not
            // shown, so the channel is registered before notify; registering the same id again
            // does not create a duplicate channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        getString(R.string.default_notification_channel_id),
                        "360 Quotes Notification",
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setDescription("Image Downloaded");
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // Fixed id 2 makes each new save replace the previous notification instead of stacking
        // another one.
        mNotificationManager.notify(2, mNotificationBuilder.build());


    }

    /**
     * Compresses the bitmap to JPEG in memory, writes it under the app's own external Pictures
     * directory with a random name from 0 to 9999, and opens a share chooser for that file.
     */
    private void shareImageChooser(Bitmap finalBitmap) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String imagePath = "Image-" + n + ".jpg";
        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), imagePath);

        try {
            // There is no exists check here; if the name is already taken, createNewFile returns
            // false and the stream below overwrites the old file.
            file.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(file)) {
                fo.write(bytes.toByteArray());
            }
            startActivity(IntentUtils.shareImageIntent(getContext(), file, "360 Quotes Share Image"));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Could not share image", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void shareImage(ResultVM resultVM, ImageView imageView, View v) {
        // Like saveToGallery, this shares the rendered view v rather than imageView's own
        // drawable.
        shareImageChooser(getImageFromLayout(v));
    }

    @OnClick(R.id.fb_staus)
    void onClickFloatingButton() {
        rvStatus.smoothScrollToPosition(0);
    }

    private void checkNotificationSettings() {
        // Reads every NotificationSettings row; oneByOne emits them one at a time, so with several
        // rows the last non-null one emitted is the one kept.
        mSettingsRxQuery = mNotificationSettingsRxDao.getDao()
                .queryBuilder()
                .rx();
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

    private Bitmap getImageFromLayout(View v) {
        // The view must be laid out; createBitmap throws IllegalArgumentException for a zero width
        // or height. At ARGB_8888 each pixel takes 4 bytes, so a 1080 x 1080 view needs 1080 *
        // 1080 * 4 = 4,665,600 bytes.
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = v.getBackground();
        // Paints the background first, or white when there is none, so transparent parts of the
        // view come out white rather than black in the JPEG.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        v.draw(canvas);
        return returnedBitmap;

    }


}
