// Stand-in for the game SDK's ad request settings (ad service, not rebuilt).
package com.ss.union.game.sdk.ad.ad_mediation.dto;

import android.content.Context;

public class LGMediationAdBaseConfigAdDTO {
    public enum Type {
        TYPE_EXPRESS_AD
    }

    public static class ExpectedImageSize {
        public final int width;
        public final int height;

        public ExpectedImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public Context context;
    public String codeID;
    public boolean supDeepLink;
    public Type type;
    public ExpectedImageSize expectedImageSize;
    public int videoPlayOrientation;
    public VideoOption videoOption;
}
