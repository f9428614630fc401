/*
 * Returns a new VideoOption on every call, so a caller may change its copy; the two kinds of ad
 * differ only in whether they start muted.
 */
package org.cocos2dx.javascript;

import com.ss.union.game.sdk.ad.ad_mediation.dto.VideoOption;

/**
 * Builds the playing options of the video ads.
 */
public class VideoOptionUtil {
    /** Full-screen videos start muted. */
    public static VideoOption getVideoOption() {
        VideoOption option = new VideoOption();
        option.muted = true;
        return option;
    }

    /** Reward videos, which the player chose to watch, play with sound. */
    public static VideoOption getRewardVideoOption() {
        VideoOption option = new VideoOption();
        option.muted = false;
        return option;
    }
}
