// Stand-in for the game SDK's real-name callback (sign-in service, not rebuilt).
package com.ss.union.game.sdk.core.realName.callback;

public interface LGRealNameCallback {
    void onSuccess(boolean isRealNameValid, boolean isAdult);

    void onFail(int errorCode, String errorMsg);
}
