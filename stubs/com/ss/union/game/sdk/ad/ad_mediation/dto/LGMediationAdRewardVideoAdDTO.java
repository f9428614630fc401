// Stand-in for the game SDK's reward video request (ad service, not rebuilt).
package com.ss.union.game.sdk.ad.ad_mediation.dto;

public class LGMediationAdRewardVideoAdDTO extends LGMediationAdBaseConfigAdDTO {
    public String userID;
    public String rewardName;
    public int rewardAmount;
    public String mediaExtra;
}
