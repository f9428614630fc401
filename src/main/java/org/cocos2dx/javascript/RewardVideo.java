/*
 * Loads and shows one reward video at a time through the mediation ad SDK, and tells the Cocos
 * game when the user has earned the reward. loadAd remembers the slot and refuses to start while
 * another load is running. On error it retries with a growing delay, and on success it stores the
 * ad that showAd later plays. showAd installs callbacks that record completion or skipping. On
 * close those callbacks emit "video_closed" on the GL thread if the video was completed, report
 * the outcome, and call reload to fetch the next ad for the same slot. init must first supply a
 * context that is an Activity and a Cocos2dxActivity, because loading, showing and the GL-thread
 * post all cast it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideo {
    /**
     * isSkip and isComplete describe the current show and are read when the ad closes; an accepted
     * loadAd resets both, and showAd resets isComplete only.
     */
    private boolean isSkip = false;
    private boolean isComplete = false;
    private Context context;
    private static String TAG = "dogz.log";
    /**
     * Set by the load callbacks and cleared to null once the video completes, fails, is verified,
     * skipped or closed, so a played ad is not shown again.
     */
    private LGMediationAdRewardVideoAd rewardVideoAd;
    /**
     * Counts consecutive failed loads; a successful load, init and reload reset it to 0.
     */
    private int tryTimes = 0;
    final int MAX_TRY_TIMES = 5;

    /**
     * True from an accepted load request until a load callback arrives; while true, both loadAd
     * and showAd return early.
     */
    private boolean isLoadingAd;

    /**
     * The last slot passed to loadAd; reload does nothing until loadAd has been called at least
     * once.
     */
    private String slotId = null;

    public RewardVideo() {

    }

    public void init(Context context) {
        this.context = context;
        tryTimes = 0;
    }

    private void reload(){
        if(slotId == null){
            return;
        }
        // Resetting the count gives the next ad a full set of 5 retries.
        tryTimes = 0;
        loadAd(slotId);
    }

    public void loadAd(final String slotId) {

        // The slot is stored even when the request is refused below, so a later reload uses the
        // newest slot.
        this.slotId = slotId;

        if (isLoadingAd) {
            Log.d(TAG,"广告正在加载中...");
            return;
        }

        // Only an accepted load clears the outcome flags.
        isSkip = false;
        isComplete = false;
        OhayooEvent.getInstance().gameAdRequest(AdCodeConstants.VIDEO_TYPE_REWARD, "YOUR_REWARD_VIDEO_SLOT_ID");

        LGMediationAdRewardVideoAdDTO adDTO = getAdDTO(slotId);
        LGAdManager.getMediationAdService().loadRewardVideoAd(
                (Activity)context,
                adDTO,new LGMediationAdService.MediationRewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        isLoadingAd = false;
                        Log.e(TAG, "RewardVideoAd code:" + code + ",message:" + message);
                        // For example, the first error sets tryTimes to 1 and retries after 1 s,
                        // and the fifth waits 5 s. A sixth consecutive error schedules nothing, so
                        // there are at most 6 attempts until a success resets the count.
                        if (tryTimes < MAX_TRY_TIMES) {
                            tryTimes++;
                            Log.e(TAG, "try reload ad try times:" + tryTimes);
                            // 延迟 tryTimes 秒后重新加载
                            // shutdown still runs the delayed load, then ends the executor's thread.
                            ScheduledExecutorService retry = Executors.newSingleThreadScheduledExecutor();
                            // The retry goes back through loadAd on the executor's thread;
                            // isLoadingAd was cleared just above, so the retried request is
                            // accepted.
                            retry.schedule(() -> retryLoadAd(slotId), tryTimes, TimeUnit.SECONDS);
                            retry.shutdown();
                        }
                        // The failure is reported for every error, whether or not a retry was
                        // scheduled.
                        OhayooEvent.getInstance().gameAdSend(AdCodeConstants.VIDEO_TYPE_REWARD, "YOUR_REWARD_VIDEO_SLOT_ID", code);
                    }

                    private void retryLoadAd(String slotId) {
                        loadAd(slotId);
                    }

                    @Override
                    public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) {
                        isLoadingAd = false;
                        Log.e(TAG, "onRewardVideoAdLoad");
                        rewardVideoAd = ad;
                        tryTimes = 0;

                        OhayooEvent.getInstance().gameAdSend(AdCodeConstants.VIDEO_TYPE_REWARD, "YOUR_REWARD_VIDEO_SLOT_ID", 2000);

                    }

                    @Override
                    public void onRewardVideoCached(LGMediationAdRewardVideoAd ad) {
                        isLoadingAd = false;
                        Log.e(TAG, "RewardVideoAd onRewardVideoCached");
                        rewardVideoAd = ad;
                        tryTimes = 0;
                    }

                });
        // The loading mark is set after the request is handed to the SDK; the load callbacks clear
        // it again.
        isLoadingAd = true;
    }

    /**
     * 激励视频广告位配置
     */
    private LGMediationAdRewardVideoAdDTO getAdDTO(String codeID){
        // Builds the request for the given slot with a fixed user id and a reward of 1 "金币"; the
        // context is the one passed to init.
        LGMediationAdRewardVideoAdDTO adDTO = new LGMediationAdRewardVideoAdDTO();
        adDTO.context = context;
        adDTO.codeID = codeID;
        adDTO.userID = "user99999";
        adDTO.rewardName = "金币";
        adDTO.rewardAmount = 1;
        adDTO.videoPlayOrientation = 1;
        adDTO.videoOption = VideoOptionUtil.getRewardVideoOption();
        adDTO.supDeepLink = true;
        adDTO.mediaExtra = "media_extra";
        return adDTO;
    }

    public void showAd() {
        if (isLoadingAd){
            Log.d(TAG,"广告正在加载中...");
            return;
        }

        // No load is started here, so the caller must have called loadAd and waited for a ready
        // ad.
        if (rewardVideoAd == null || !rewardVideoAd.isReady()) {
            Log.d(TAG, "请先加载广告");
            return;
        }

        isComplete = false;

        // The callbacks are installed before the show call below, so they are in place for every
        // event of this show.
        rewardVideoAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {
            /**
             * 视频播放完成回调
             */
            @Override
            public void onVideoComplete() {
                Log.e(TAG, "RewardVideoAd complete");

                // Either a finished video or a reward verification marks the show as complete.
                isComplete = true;
                rewardVideoAd = null;

            }

            /**
             * 视频播放失败回调
             */
            @Override
            public void onVideoError() {
                Log.e(TAG, "RewardVideoAd error");

               rewardVideoAd = null;
            }

            /**
             * 视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
             */
            @Override
            public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
                Log.e(TAG, "RewardVideoAd verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName);

                isComplete = true;
                rewardVideoAd = null;
            }

            /**
             * 视频广告展示回调
             */
            @Override
            public void onRewardedAdShow() {
                Log.e(TAG, "RewardVideoAd show");
            }

            /**
             * 视频广告点击回调
             */
            @Override
            public void onRewardClick() {
                Log.e(TAG, "RewardVideoAd bar click");
            }

            /**
             * 视频广告关闭回调
             */
            @Override
            public void onRewardedAdClosed() {
                Log.e(TAG, "RewardVideoAd close");

                rewardVideoAd = null;

                // Only a completed show tells the game to grant the reward; a skip or a playback
                // error sends no event.
                if (isComplete){

                    /**
                     * 通知游戏层用户已经完整的看完了广告，需要发放奖励
                     */
                    ((Cocos2dxActivity)context).runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(" cc.director.emit(\"video_closed\") ");
                        }
                    });
                }

                // Completion takes precedence over skipping. For example, a skip followed by a
                // close gives "跳过", and a close with neither flag set gives "播放出错".
                String result = "播放出错";
                if(isComplete){
                    result = "成功";
                }
                else if(isSkip) {
                    result = "跳过";
                }

                OhayooEvent.getInstance().gameShowEnd(AdCodeConstants.VIDEO_TYPE_REWARD, "YOUR_REWARD_VIDEO_SLOT_ID", result);

                // The next ad starts loading straight away, so one can be ready for the next show.
                // It runs after the report, because an accepted load clears the outcome flags.
                reload();
            }

            /**
             * 视频广告跳过回调
             */
            @Override
            public void onSkippedVideo() {
                Log.e(TAG, "RewardVideoAd onSkippedVideo");
                rewardVideoAd = null;
                isSkip = true;

            }
        });

        rewardVideoAd.showRewardVideoAd((Activity)context);
    }

    public boolean isReady(){
        // Ready only when an ad is held and the SDK reports it as ready; both load callbacks and
        // the end of a show change the first part.
        return this.rewardVideoAd != null && rewardVideoAd.isReady();
    }

    public void onDestroy() {
        // Releases the held ad and drops the reference, so isReady returns false afterwards.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }
}
