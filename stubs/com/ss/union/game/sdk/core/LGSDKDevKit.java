// Stand-in for the game SDK's real-name and anti-addiction services (sign-in services, not rebuilt).
// Nobody is verified unless a test calls setVerifiedPlayer; anti-addiction fires only when a test
// calls triggerAntiAddiction. Answers come later on the main looper.
package com.ss.union.game.sdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

public class LGSDKDevKit {
    private static final RealNameManager REAL_NAME_MANAGER = new RealNameManager();

    public static RealNameManager getRealNameManager() {
        return REAL_NAME_MANAGER;
    }

    public static class RealNameManager {
        private String[] player;
        private boolean adult;
        private LGRealNameCallback globalCallback;
        private LGAntiAddictionGlobalCallback antiAddictionCallback;

        public void checkDeviceRealName(LGRealNameCallback callback) {
            boolean verified = player != null;
            boolean isAdult = verified && adult;
            post(() -> callback.onSuccess(verified, isAdult));
        }

        public void setGlobalRealNameAuthCallback(LGRealNameCallback callback) {
            globalCallback = callback;
        }

        public void realNameAuth(Activity activity) {
            boolean verified = player != null;
            boolean isAdult = adult;
            post(() -> {
                if (globalCallback == null) {
                    return;
                }
                if (verified) {
                    globalCallback.onSuccess(true, isAdult);
                } else {
                    globalCallback.onFail(-1, "real-name verification not completed");
                }
            });
        }

        public void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback) {
            antiAddictionCallback = callback;
        }

        /** Test only: the player that the services take as verified; a null name means nobody. */
        public void setVerifiedPlayer(String name, String idCode, boolean adult) {
            this.player = name == null ? null : new String[] {name, idCode};
            this.adult = adult;
        }

        /** Test only: the anti-addiction limit is reached. */
        public void triggerAntiAddiction() {
            post(() -> {
                if (antiAddictionCallback != null) {
                    antiAddictionCallback.onTriggerAntiAddiction(
                            new LGAntiAddictionGlobalResult(true, 1, "play time limit reached"));
                }
            });
        }

        /** The verified player's name and id code, or null; the account stand-in reads it. */
        public String[] verifiedPlayer() {
            return player;
        }

        private static void post(Runnable answer) {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }
}
