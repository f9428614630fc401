// Stand-in for the game SDK's account service (sign-in service, not rebuilt): closing an account
// succeeds, and the account data holds identify_name/identify_code only for a player that a test
// verified through LGSDKDevKit's real-name manager. Answers come later on the main looper.
package com.ss.union.game.sdk;

import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.account.callback.ICloseAccountCallback;
import com.ss.union.game.sdk.account.callback.IQueryAccountInfoCallback;
import com.ss.union.game.sdk.core.LGSDKDevKit;

import org.json.JSONException;
import org.json.JSONObject;

public class LGAccountManager {
    private static final AccountService SERVICE = new AccountService();

    public static AccountService getAccountService() {
        return SERVICE;
    }

    public static class AccountService {
        public void closeAccount(ICloseAccountCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess("{}"));
        }

        public void queryAccountInfo(IQueryAccountInfoCallback callback) {
            String[] player = LGSDKDevKit.getRealNameManager().verifiedPlayer();
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    JSONObject info = new JSONObject().put("real_name", player != null);
                    if (player != null) {
                        info.put("identify_name", player[0]).put("identify_code", player[1]);
                    }
                    callback.onQuerySuccess(info.toString());
                } catch (JSONException e) {
                    callback.onFail(-1, e.getMessage());
                }
            });
        }
    }
}
