// Stand-in for the game SDK's account callback (sign-in service, not rebuilt).
package com.ss.union.game.sdk.account.callback;

public interface IQueryAccountInfoCallback {
    void onQuerySuccess(String data);

    void onFail(int code, String msg);
}
