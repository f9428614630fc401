// Stand-in for the game SDK's anti-addiction result (sign-in service, not rebuilt).
package com.ss.union.game.sdk.core.antiAddiction.bean;

public class LGAntiAddictionGlobalResult {
    public boolean autoPopup;
    private final int errNo;
    private final String errMsg;

    public LGAntiAddictionGlobalResult(boolean autoPopup, int errNo, String errMsg) {
        this.autoPopup = autoPopup;
        this.errNo = errNo;
        this.errMsg = errMsg;
    }

    public int getErrNo() {
        return errNo;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
