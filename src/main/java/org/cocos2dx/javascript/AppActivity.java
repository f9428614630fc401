/*
 * Starts the game's activity and connects it to the app's services. onCreate stores the activity
 * in a static field and hands it to SysManager, Utils and RealAuth. It then starts the splash
 * screen and begins loading one reward video and one full-screen video. Lifecycle events go to the
 * splash screen, and onDestroy also goes to both videos. Scripts reach the videos only through the
 * static methods, which read fields that onCreate sets, so calling them before onCreate throws
 * NullPointerException.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.cyneren.puzzle.law.R;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. The game's scripts reach the videos only through the static calls below.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate and read by the static methods, so a newer activity replaces the older one
     * for every script call.
     */
    private static AppActivity app;
    private static RewardVideo rewardVideo;
    private static FullScreenVideo fullScreenVideo;
    private SplashScreen splashScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        SysManager.getInstance().init(this);
        SysManager.getInstance().addWelcomeView(R.drawable.launch_image);
        Utils.inst().init(this);
        RealAuth.getInstance().init(this);
        splashScreen = new SplashScreen();
        splashScreen.init(this);

        rewardVideo = new RewardVideo();
        rewardVideo.init(this);
        // Loading starts at creation, so the first show request can find a loaded ad. After a
        // video closes, the next load is requested elsewhere.
        rewardVideo.loadAd(AdCodeConstants.REWARD_VIDEO_CODE);
        fullScreenVideo = new FullScreenVideo();
        fullScreenVideo.init(this);
        fullScreenVideo.loadAd(AdCodeConstants.FULLSCREEN_VIDEO_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        splashScreen.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        splashScreen.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashScreen.onDestroy();
        rewardVideo.onDestroy();
        fullScreenVideo.onDestroy();
    }

    public static void showRewardVideo() {
        // Script calls can arrive on the GL thread, so showing is posted to the UI thread and this
        // returns before the ad appears.
        app.runOnUiThread(() -> rewardVideo.showAd());
    }

    public static boolean isRewardVideoReady() {
        // Read on the caller's thread without posting, so the answer reflects the video's state at
        // that moment.
        return rewardVideo.isReady();
    }

    public static void showFullScreenVideo() {
        app.runOnUiThread(() -> fullScreenVideo.showAd());
    }

    public static boolean isFullScreenVideoReady() {
        return fullScreenVideo.isReady();
    }
}
