// Stand-in for the game SDK's reward video ad (ad service, not rebuilt): a ready ad plays through
// once (shown, complete, verified with the request's reward, closed), later on the main looper.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;

public class LGMediationAdRewardVideoAd {
    public interface InteractionCallback {
        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);

        void onRewardedAdShow();

        void onRewardClick();

        void onRewardedAdClosed();

        void onSkippedVideo();
    }

    private final LGMediationAdRewardVideoAdDTO request;
    private InteractionCallback callback;
    private boolean used;

    public LGMediationAdRewardVideoAd(LGMediationAdRewardVideoAdDTO request) {
        this.request = request;
    }

    public boolean isReady() {
        return !used;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showRewardVideoAd(Activity activity) {
        if (used) {
            return;
        }
        used = true;
        InteractionCallback played = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            played.onRewardedAdShow();
            played.onVideoComplete();
            played.onRewardVerify(true, request.rewardAmount, request.rewardName);
            played.onRewardedAdClosed();
        });
    }

    public void destroy() {
        used = true;
    }
}
