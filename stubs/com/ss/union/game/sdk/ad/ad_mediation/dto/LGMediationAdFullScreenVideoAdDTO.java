// Stand-in for the game SDK's full-screen video request (ad service, not rebuilt).
package com.ss.union.game.sdk.ad.ad_mediation.dto;

public class LGMediationAdFullScreenVideoAdDTO extends LGMediationAdBaseConfigAdDTO {
}
