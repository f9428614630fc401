/*
 * Shows a splash ad over the current activity at startup, but only when the user's level reaches
 * SHOW_SPLASH_LEVEL, and removes it when the ad is dismissed, the load fails or times out, or the
 * user leaves and returns. init runs once: it adds a full-screen container, posts a 10-second
 * fallback message, and then may start the load. Every load outcome sets mHasLoaded. A successful
 * load also cancels the fallback, so handleMsg clears the splash only if no outcome arrived in
 * time. onStop and onResume together end the splash when the activity comes back after being
 * stopped.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.util.WeakHandler;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;

public class SplashScreen implements WeakHandler.IHandler {
    /**
     * Guards init so a second call on the same object does nothing.
     */
    private boolean initial = false;
    /**
     * Set by onStop and never cleared; it makes the next onResume end the splash, and it stops a
     * late-loaded ad from being shown.
     */
    private boolean mForceGoMain;
    /**
     * Set by every load outcome; once true, the timeout message no longer ends the splash.
     */
    private boolean mHasLoaded;

    /**
     * The handler delivers messages to handleMsg on this object.
     */
    private final WeakHandler mHandler = new WeakHandler(this);

    private final static String TAG = "dogz.log";

    private static final int MSG_GO_MAIN = 1;
    /**
     * The fallback delay in milliseconds (10 s).
     */
    private static final int AD_TIME_OUT = 10000;

    private FrameLayout mSplashContainer;
    private LGMediationAdSplashAd mSplashAd;
    private Activity activity;

    public void init(Activity activity) {
        if(initial) return;

        initial = true;

        if(mSplashContainer == null){
            // The container fills the activity and is added on top of the existing content, so the
            // ad appears over the game.
            mSplashContainer = new FrameLayout(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
            params.gravity = Gravity.TOP;
            activity.addContentView(mSplashContainer, params);
        }

        this.activity = activity;
        // The fallback is posted before the level check, so it also fires when no ad is requested;
        // in that case, after 10 s, handleMsg clears the still-empty container.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);

        if(SysManager.getInstance().getUserLevel() >= AdCodeConstants.SHOW_SPLASH_LEVEL){
            loadSplashAd();
        }
    }

    public void onResume() {
        if (mForceGoMain) {
            // Drops the pending fallback so the timeout does not end the splash a second time.
            mHandler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }
    }

    public void onStop() {
        mForceGoMain = true;
    }

    public void onDestroy() {
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
    }

    private void loadSplashAd() {
        LGMediationAdSplashAdDTO param = new LGMediationAdSplashAdDTO();
        param.context = activity;
        param.codeID = "YOUR_SPLASH_CODE_ID";
        param.supDeepLink = true;
        // Asks for a portrait image size of 1080 by 1920.
        param.expectedImageSize = new LGMediationAdBaseConfigAdDTO.ExpectedImageSize(1080, 1920);
        param.defaultAdRitId = "YOUR_DEFAULT_SPLASH_RIT_ID";

        LGAdManager.getMediationAdService().loadSplashAd(activity, param, new LGMediationAdService.MediationSplashAdListener() {
            @Override
            public void onSplashAdLoad(LGMediationAdSplashAd splashAd) {
                Log.d(TAG, "开屏广告请求成功");

                mHasLoaded = true;
                mSplashAd = splashAd;
                // Cancels the fallback so a loaded ad is not cut off when the 10 s are up.
                mHandler.removeCallbacksAndMessages(null);

                // After onStop the splash is over (onResume drops it), so a late ad is not shown.
                if (splashAd == null || mForceGoMain) {
                    return;
                }
                setAdInteractionListener(splashAd);
                splashAd.showAd(activity);
            }

            @Override
            public void onTimeout() {
                Log.d(TAG, "开屏广告请求超时");

                mHasLoaded = true;
                // A timeout or an error ends the splash at once instead of waiting for the
                // fallback.
                goToMainActivity();
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "开屏广告请求失败，code: " + code + " message：" + message);

                mHasLoaded = true;
                goToMainActivity();
            }
        });
    }

    private void setAdInteractionListener(LGMediationAdSplashAd splashAd) {
        splashAd.setInteractionCallback(new LGMediationAdSplashAd.InteractionCallback() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip");
            }

            @Override
            public void onAdDismiss() {
                Log.d(TAG, "onAdTimeOver");
                // Only dismissal ends the splash; onAdSkip just logs, and the skip is expected to
                // be followed by a dismissal.
                goToMainActivity();
            }
        });
    }

    private void goToMainActivity() {
        // Nothing is started here: the container is emptied but stays attached, and the ad is
        // destroyed. Several paths (dismiss, timeout, resume) can reach this method, and each call
        // repeats the same two steps.
        mSplashContainer.removeAllViews();
        this.onDestroy();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_GO_MAIN) {
            // The fallback acts only if no load outcome has arrived within the 10 s.
            if (!mHasLoaded) {
                Log.d(TAG, "广告已超时，跳到主页面");
                goToMainActivity();
            }
        }
    }
}
