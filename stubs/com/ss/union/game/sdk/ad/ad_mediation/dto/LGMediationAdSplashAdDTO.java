// Stand-in for the game SDK's splash ad request (ad service, not rebuilt).
package com.ss.union.game.sdk.ad.ad_mediation.dto;

public class LGMediationAdSplashAdDTO extends LGMediationAdBaseConfigAdDTO {
    public String defaultAdRitId;
}
