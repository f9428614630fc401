// Stand-in for the game SDK's splash ad (ad service, not rebuilt): showing it reports it shown and
// then dismissed, later on the main looper.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class LGMediationAdSplashAd {
    public interface InteractionCallback {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismiss();
    }

    private InteractionCallback callback;

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showAd(Activity activity) {
        InteractionCallback shown = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            shown.onAdShow();
            shown.onAdDismiss();
        });
    }

    public void destroy() {
        callback = null;
    }
}
