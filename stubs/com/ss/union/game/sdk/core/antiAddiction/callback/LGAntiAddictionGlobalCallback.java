// Stand-in for the game SDK's anti-addiction callback (sign-in service, not rebuilt).
package com.ss.union.game.sdk.core.antiAddiction.callback;

import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;

public interface LGAntiAddictionGlobalCallback {
    void onTriggerAntiAddiction(LGAntiAddictionGlobalResult result);
}
