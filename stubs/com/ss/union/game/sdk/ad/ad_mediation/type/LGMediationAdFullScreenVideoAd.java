// Stand-in for the game SDK's full-screen video ad (ad service, not rebuilt): a ready ad plays
// through once (shown, complete, closed), later on the main looper.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class LGMediationAdFullScreenVideoAd {
    public interface InteractionCallback {
        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onFullVideoAdShow();

        void onFullVideoAdClick();

        void onFullVideoAdClosed();
    }

    private InteractionCallback callback;
    private boolean used;

    public boolean isReady() {
        return !used;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (used) {
            return;
        }
        used = true;
        InteractionCallback played = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            played.onFullVideoAdShow();
            played.onVideoComplete();
            played.onFullVideoAdClosed();
        });
    }

    public void destroy() {
        used = true;
    }
}
