// Stand-in for the game SDK's video playing options (ad service, not rebuilt).
package com.ss.union.game.sdk.ad.ad_mediation.dto;

public class VideoOption {
    public boolean muted;
}
