// Stand-in for the game SDK's mediation ad service (ad service, not rebuilt): a load with a
// non-empty code id answers with a ready ad, an empty or null one with onError. Answers come later
// on the main looper.
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;

public class LGMediationAdService {
    private static final String TAG = "LGAdStub";
    public static final int ERROR_NO_CODE_ID = 40001;

    public interface MediationRewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);

        void onRewardVideoCached(LGMediationAdRewardVideoAd ad);
    }

    public interface MediationFullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ad);

        void onFullVideoCached(LGMediationAdFullScreenVideoAd ad);
    }

    public interface MediationSplashAdListener {
        void onSplashAdLoad(LGMediationAdSplashAd splashAd);

        void onTimeout();

        void onError(int code, String message);
    }

    public void loadRewardVideoAd(Activity activity, LGMediationAdRewardVideoAdDTO dto,
                                  MediationRewardVideoAdListener listener) {
        answer("reward video", dto, () -> listener.onRewardVideoAdLoad(new LGMediationAdRewardVideoAd(dto)),
                listener::onError);
    }

    public void loadFullScreenVideoAd(Activity activity, LGMediationAdFullScreenVideoAdDTO dto,
                                      MediationFullScreenVideoAdListener listener) {
        answer("full-screen video", dto, () -> listener.onFullVideoAdLoad(new LGMediationAdFullScreenVideoAd()),
                listener::onError);
    }

    public void loadSplashAd(Activity activity, LGMediationAdSplashAdDTO dto, MediationSplashAdListener listener) {
        answer("splash", dto, () -> listener.onSplashAdLoad(new LGMediationAdSplashAd()), listener::onError);
    }

    public void blockPersonalizedAds(boolean block) {
        Log.i(TAG, "personalized ads blocked: " + block);
    }

    private interface ErrorAnswer {
        void onError(int code, String message);
    }

    private static void answer(String kind, LGMediationAdBaseConfigAdDTO dto, Runnable loaded, ErrorAnswer error) {
        Log.i(TAG, "load " + kind + " ad, code id " + dto.codeID);
        boolean hasCodeId = dto.codeID != null && !dto.codeID.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hasCodeId) {
                loaded.run();
            } else {
                error.onError(ERROR_NO_CODE_ID, "code id is empty");
            }
        });
    }
}
