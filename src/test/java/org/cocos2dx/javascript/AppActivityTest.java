/*
 * Drives AppActivity under Robolectric and checks results through log lines, views, dialogs,
 * toasts and shadows. SDK answers are posted to the main looper, so most tests call idle(), or
 * idleFor for timed steps, before asserting. The real-name manager is static and outlives each
 * test, so @Before resets it. Tests that need a saved level write it to preferences before
 * start().
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cyneren.puzzle.law.R;

import com.ss.union.game.sdk.core.LGSDKDevKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The game's calls, made as its scripts would make them, on the app that AppActivity starts. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Static and shared by every test, which is why nobodyVerified must run before each one.
     */
    private static final LGSDKDevKit.RealNameManager REAL_NAME = LGSDKDevKit.getRealNameManager();
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void nobodyVerified() {
        // A null name means no verified player. This stops one test's verified adult from carrying
        // into the next.
        REAL_NAME.setVerifiedPlayer(null, null, false);
        // Clears the anti-addiction callback that the previous test's activity registered, so
        // triggerAntiAddiction cannot reach an old activity.
        REAL_NAME.setAntiAddictionGlobalCallback(null);
    }

    private void start() {
        // setup() runs create, start, postCreate, resume and visible, so everything onCreate
        // starts has been requested, but posted answers still wait for the looper.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper; tasks delayed into the future need
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long count(String text) {
        // Matches anywhere in a message, so the text must be specific enough not to match other
        // log lines.
        return ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).count();
    }

    private static boolean emitted(String event, String data) {
        // Rebuilds the exact script emitEvent evaluates. It quotes with plain quotes, so it only
        // fits events and data without characters that quote would escape. Requiring exactly 1
        // also catches a duplicate emit.
        return count("evalString: cc.director.emit(\"" + event + "\", \"" + data + "\")") == 1;
    }

    /** 0 welcome image, 1 age tip icon, 2 age tip text, 3 its close button. */
    private View child(int index) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    private static String exitDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog was created or the latest one is no longer showing.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    @Test
    public void startShowsTheWelcomeAndStartsEveryPart() {
        start();
        assertNull(activity.getActionBar());
        int flags = activity.getWindow().getAttributes().flags;
        // Each flag is tested by masking, since the window carries other flags as well.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, child(0).getVisibility());
        assertEquals(View.VISIBLE, child(1).getVisibility());
        assertEquals(1, count("checkDeviceRealNameAndDoAnti"));
        assertEquals(1, count("code id " + AdCodeConstants.REWARD_VIDEO_CODE));
        assertEquals(1, count("code id " + AdCodeConstants.FULLSCREEN_VIDEO_CODE));
        assertTrue(AppActivity.isRewardVideoReady());
        assertTrue(AppActivity.isFullScreenVideoReady());
        // Below level 6 no splash ad is requested, and the 10-second fallback empties the layer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, count("load splash ad"));
        assertEquals(1, count("广告已超时"));
        controller.pause().stop().destroy();
        // After destroy, the reward video no longer reports ready.
        assertFalse(AppActivity.isRewardVideoReady());
    }

    @Test
    public void noNetworkShowsTheDialog() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline before the activity is created.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        assertEquals("没有网络，无法进行实名认证，无法进入游戏！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void ageTipOpensAndClosesAndTheWelcomeClearsFromAnyThread() throws InterruptedException {
        start();
        // Clicking the age tip icon shows its text and close button; clicking the close button
        // hides them again.
        child(1).performClick();
        assertEquals(View.VISIBLE, child(2).getVisibility());
        assertEquals(View.VISIBLE, child(3).getVisibility());
        child(3).performClick();
        assertEquals(View.INVISIBLE, child(2).getVisibility());
        assertEquals(View.INVISIBLE, child(3).getVisibility());
        // Calls clearWelcomeImage from a thread other than main. The views only change after
        // idle(), so the change has to go through the main looper.
        Thread script = new Thread(SysManager::clearWelcomeImage);
        script.start();
        script.join();
        idle();
        assertEquals(View.GONE, child(0).getVisibility());
        assertEquals(View.INVISIBLE, child(1).getVisibility());
    }

    @Test
    public void welcomeViewAddedAgainOnlySwapsTheImage() {
        start();
        int children = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
        // Adding a welcome view again must not add another child; it only replaces the image of
        // child 0.
        SysManager.getInstance().addWelcomeView(R.drawable.age_tip_word);
        assertEquals(children, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertEquals(R.drawable.age_tip_word, shadowOf(((ImageView) child(0)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void vibrates() {
        start();
        SysManager.vibrate(300);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void osInfoHasTheAppVersion() {
        start();
        // Expected fields joined with "|": OS release, two fixed values, then the manufacturer
        // with the model in brackets.
        assertEquals(Build.VERSION.RELEASE + "|2.1.04|2104|" + Build.MANUFACTURER + "(" + Build.MODEL + ")",
                SysManager.getOsInfo());
    }

    @Test
    public void userLevelIsSavedAndNullWritesNothing() {
        start();
        assertEquals(0, SysManager.getInstance().getUserLevel());
        SysManager.saveUserLevel("7");
        // A null level writes nothing, so the earlier 7 is kept.
        SysManager.saveUserLevel(null);
        assertEquals(7, SysManager.getInstance().getUserLevel());
    }

    @Test
    public void localDataKeepsNumbersAndStrings() {
        start();
        SysManager.getInstance().setLocalData("coins", 42);
        SysManager.getInstance().setLocalData("skin", "red");
        assertEquals(42, SysManager.getInstance().getLocalData("coins"));
        assertEquals("red", SysManager.getInstance().getLocalDataString("skin"));
    }

    @Test
    public void themeStyleFollowsAdBgm() {
        start();
        assertEquals("style9951", SysManager.getThemeStyle());
        // Each pair is an ad_bgm value and the style it should give. An unknown value falls back
        // to the same style as the default.
        String[][] styles = {{"tyf", "style9951"}, {"fkz", "style9999"}, {"zgf", "style9991"}, {"mj", "style9994"},
                {"msj", "style9980"}, {"gdt", "style9998"}, {"other", "style9951"}};
        for (String[] style : styles) {
            SysManager.getInstance().setLocalData("ad_bgm", style[0]);
            // style[0] is the failure message, naming the row that failed.
            assertEquals(style[0], style[1], SysManager.getThemeStyle());
        }
    }

    @Test
    public void pageShowTimeDefaultsToM180() {
        start();
        assertEquals("m180", SysManager.getPageShowTime());
    }

    @Test
    public void debugPrintLogs() {
        start();
        SysManager.debugPrint("from the script");
        assertEquals(1, count("from the script"));
    }

    @Test
    public void verifiedAdultPassesTheRealNameCheck() {
        REAL_NAME.setVerifiedPlayer("张三", "110101200001011234", true);
        start();
        assertTrue(SysManager.realName());
        SysManager.realNameAuth();
        idle();
        // The data is emitted only after idle(), because the SDK's answer arrives on the main
        // looper. It differs from the minor's case only in the last flag.
        assertTrue(emitted("trig_real_name", "success:true:true"));
        // A verified adult gets no anti-addiction callback.
        REAL_NAME.triggerAntiAddiction();
        idle();
        assertNull(exitDialogMessage());
    }

    @Test
    public void verifiedMinorIsSentToTheExitDialog() {
        REAL_NAME.setVerifiedPlayer("李四", "110101201501011234", false);
        start();
        SysManager.realNameAuth();
        idle();
        assertTrue(emitted("trig_real_name", "success:true:false"));
        // A verified minor is not stopped at the emit; the exit dialog follows as well.
        assertEquals("未实名认证或者未成年无法进入游戏！", exitDialogMessage());
    }

    @Test
    public void antiAddictionSendsAnUnverifiedPlayerToTheExitDialog() {
        start();
        assertFalse(SysManager.realName());
        SysManager.realNameAuth();
        idle();
        // For an unverified player, the real-name request fails, and that path emits no
        // trig_real_name event.
        assertEquals(0, count("trig_real_name"));
        REAL_NAME.triggerAntiAddiction();
        idle();
        assertEquals("未实名认证或者未成年无法进入游戏！", exitDialogMessage());
    }

    @Test
    public void accountIsClosedAndQueried() {
        REAL_NAME.setVerifiedPlayer("张三", "110101200001011234", true);
        start();
        SysManager.cancelAccount();
        idle();
        // Closing the account is answered on the main looper, so the toast appears only after
        // idle().
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        SysManager.queryUserInfo();
        idle();
        // The query answer carries the verified player's name and id code, which reach the script
        // joined by "|".
        assertTrue(emitted("queryAccountInfo", "张三|110101200001011234"));
    }

    @Test
    public void queryWithoutIdentityFails() {
        start();
        SysManager.queryUserInfo();
        idle();
        // With nobody verified, the answer has real_name false and no identity fields. That gives
        // a failure toast and emits nothing.
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("queryAccountInfo"));
    }

    @Test
    public void sysSettingOpensAppManagement() {
        start();
        SysManager.gotoSysSetting();
        assertEquals("android.settings.MANAGE_APPLICATIONS_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void onlyStatusZeroAllowsPersonalizedAds() {
        start();
        // Any status other than 0 blocks personalized ads; 2 is one such value.
        SysManager.blockPersonalizedAds(2);
        assertEquals(1, count("personalized ads blocked: true"));
        SysManager.blockPersonalizedAds(0);
        assertEquals(1, count("personalized ads blocked: false"));
    }

    @Test
    public void rewardVideoWatchedInFullTellsTheGameAndReloads() {
        start();
        // The show is posted to the UI thread, and the whole play-through runs in one idle().
        AppActivity.showRewardVideo();
        idle();
        assertEquals(1, count("cc.director.emit(\"video_closed\")"));
        assertEquals(1, count("event game_show_end {\"ad_type\":\"激励视频\",\"ad_code\":\"YOUR_REWARD_VIDEO_SLOT_ID\",\"result\":\"成功\"}"));
        // Two load lines: the first comes from onCreate, the second is the reload after the video
        // closed.
        assertEquals(2, count("code id " + AdCodeConstants.REWARD_VIDEO_CODE));
        assertTrue(AppActivity.isRewardVideoReady());
    }

    @Test
    public void rewardVideoLoadErrorRetriesFiveTimes() throws InterruptedException {
        start();
        // A separate instance with an empty code id, so every load of this video fails with 40001.
        RewardVideo video = new RewardVideo();
        video.init(activity);
        video.loadAd("");
        // Polls for up to 30 seconds of wall time, idling the looper between sleeps, until the
        // first load and its retries have all failed.
        long end = System.currentTimeMillis() + 30000;
        while (count("RewardVideoAd code:40001") < 6 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle();
        }
        // 6 errors = 1 first load + 5 retries. Exactly one retry line shows count 5, and no sixth
        // retry follows.
        assertEquals(6, count("RewardVideoAd code:40001"));
        assertEquals(5, count("try reload ad try times:"));
        assertEquals(1, count("try reload ad try times:5"));
    }

    @Test
    public void rewardVideoShowIsRefusedWhileLoadingOrWithoutAd() {
        start();
        RewardVideo video = new RewardVideo();
        video.init(activity);
        // Before any load, show is refused with a message.
        video.showAd();
        assertEquals(1, count("请先加载广告"));
        video.loadAd(AdCodeConstants.REWARD_VIDEO_CODE);
        // The load's answer has not run yet, because nothing has idled. A show in this state is
        // refused as still loading.
        video.showAd();
        assertEquals(1, count("广告正在加载中..."));
        idle();
        // Refused shows are not queued, so even after the load completes, nothing is shown.
        assertEquals(0, count("RewardVideoAd show"));
    }

    @Test
    public void fullScreenVideoClosedTellsTheGameAndReloads() {
        start();
        AppActivity.showFullScreenVideo();
        idle();
        assertEquals(1, count("cc.director.emit(\"video_closed_full\")"));
        assertEquals(1, count("\"ad_code\":\"YOUR_FULLSCREEN_VIDEO_CODE\",\"result\":\"成功\"}"));
        assertEquals(2, count("code id " + AdCodeConstants.FULLSCREEN_VIDEO_CODE));
        assertTrue(AppActivity.isFullScreenVideoReady());
    }

    @Test
    public void fullScreenVideoNotReadyLoadsAgain() {
        start();
        FullScreenVideo video = new FullScreenVideo();
        video.init(activity);
        video.loadAd("");
        // Each idle() runs one posted answer. The second onError shows that a failed full-screen
        // load requests another load.
        idle();
        assertFalse(video.isReady());
        idle();
        assertEquals(2, count("FullVideoAd onError: code:40001"));
    }

    @Test
    public void splashAdFromLevelSixIsShownAndDismissed() {
        // A saved level of 6 in the "law" preferences is enough for a splash ad to be requested at
        // start.
        RuntimeEnvironment.getApplication().getSharedPreferences("law", Context.MODE_PRIVATE)
                .edit().putInt("level", 6).commit();
        start();
        assertEquals(1, count("开屏广告请求成功"));
        assertEquals(1, count("onAdShow"));
        assertEquals(1, count("onAdTimeOver"));
        // The ad was dismissed, so the 10-second fallback never reports a timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, count("广告已超时"));
    }

    @Test
    public void resumeAfterStopDropsTheSplash() {
        start();
        // Stopping and resuming before the fallback runs leaves no timeout message.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, count("广告已超时"));
    }

    @Test
    public void splashAdArrivingAfterTheUserLeftIsNotShown() {
        RuntimeEnvironment.getApplication().getSharedPreferences("law", Context.MODE_PRIVATE)
                .edit().putInt("level", 6).commit();
        // Leaves and returns before idle(), so the splash ad's load succeeds only after the user
        // came back, and it must not be shown.
        controller = Robolectric.buildActivity(AppActivity.class).create().start().resume();
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(1, count("开屏广告请求成功"));
        assertEquals(0, count("onAdShow"));
    }
}
