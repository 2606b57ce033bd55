/*
 * Shows the splash image sliding in from the left, then after a 1600 ms delay decides whether to
 * register this device's Firebase instance ID token with the backend before opening HomeActivity.
 * A stored flag skips registration once it has succeeded, and a device without Google Play
 * services skips it too. Otherwise the token is fetched and posted through the injected
 * ApiService, and the flag is set only when a response arrives. Every path finishes the splash
 * before starting HomeActivity, so Back does not return here.
 */
package com.lanridex.bestdpandquotes.features.screen.splash;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanridex.bestdpandquotes.R;
import com.lanridex.bestdpandquotes.api.ApiService;
import com.lanridex.bestdpandquotes.api.post.TokenPostModel;
import com.lanridex.bestdpandquotes.api.response.ImagesResponse;
import com.lanridex.bestdpandquotes.features.base.BaseActivity;
import com.lanridex.bestdpandquotes.features.screen.home.HomeActivity;
import com.lanridex.bestdpandquotes.utils.GeneralUtil;
import com.lanridex.bestdpandquotes.utils.animutils.AppAnimation;
import com.lanridex.bestdpandquotes.utils.preferance.DpSharePreferance;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {
@Inject
 ApiService mApiService;
    @BindView(R.id.img_splash)
   ImageView imgSplash;
    private DpSharePreferance mDpSharePreferance;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must exist before the delayed runnable calls isTokenSaved on it.
        mDpSharePreferance = new DpSharePreferance(this);
        ButterKnife.bind(this);
        // Fills mApiService synchronously, long before the 1600 ms callback can reach
        // callApiToUpdateToken.
        getInjection().inject(this);

        imgSplash.setAnimation(AppAnimation.inFromLeftAnimation());
        // A Handler made here is tied to the main thread's looper, so the runnable can finish and
        // start activities directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is set only after a successful post, so registration is retried on each
                // launch until one succeeds.
                if (mDpSharePreferance.isTokenSaved()){
                    finish();
                    startActivity(HomeActivity.newIntent(SplashActivity.this));
                }else  if (GeneralUtil.checkGooglePlayServiceAvailability(SplashActivity.this)) {
                    callApiToUpdateToken();
                }else {
                    finish();
                    startActivity(HomeActivity.newIntent(SplashActivity.this));

                }
            }
        }, 1600);
    }
    private void callApiToUpdateToken() {
        TokenPostModel tokenPostModel = new TokenPostModel();
        // The token lookup is asynchronous, so the request is sent only once the token is there.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener( this,new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                tokenPostModel.setToken_id(instanceIdResult.getToken());
              mApiService.saveFcmToken(tokenPostModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImagesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ImagesResponse countResponse) {
                        mDpSharePreferance.setTokenSaved();
                        finish();
                        startActivity(HomeActivity.newIntent(SplashActivity.this));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed post still leads home but leaves the flag unset for the next
                        // launch.
                        finish();
                        startActivity(HomeActivity.newIntent(SplashActivity.this));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                }
        });
    }
}
