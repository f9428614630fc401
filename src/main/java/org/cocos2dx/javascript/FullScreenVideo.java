/*
 * Loads and shows full-screen video ads through the mediation ad service and reports each request,
 * load result and playback outcome to OhayooEvent. init must run first, because the stored context
 * is cast to Activity for loading and showing, and to Cocos2dxActivity when the ad closes. loadAd
 * stores the loaded ad. showAd records completion or skip, notifies the game's JavaScript when the
 * ad closes, and starts the next load.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 全屏视频广告管理类
 */
public class FullScreenVideo {
    
    /**
     * Outcome flags for the current showing: the interaction callback sets them and each accepted
     * loadAd clears them.
     */
    private boolean isSkip = false;
    private boolean isFinish = false;
    private boolean isExpressAd = false;
    private Context context;
    private LGMediationAdFullScreenVideoAd fullScreenVideoAd;
    /**
     * The last slot passed to loadAd, kept so that reload and isReady can request again; while it
     * is null, no automatic load happens.
     */
    private String slotId = null;
    /**
     * Set once a load request is handed to the SDK and cleared by whichever of the three listener
     * callbacks runs; while it is set, loadAd and showAd return early.
     */
    private boolean isLoadingAd;
    private static String TAG = "dogz.log";
    
    public void init(Context context) {
        this.context = context;
        isExpressAd = false;
    }
    
    /**
     * 加载全屏视频广告
     * @param slotId 广告位ID
     */
    public void loadAd(String slotId) {
        // The slot is stored before the in-progress check, so a call made during loading still
        // changes the slot used by later reloads.
        this.slotId = slotId;
        if (isLoadingAd) {
            Log.d(TAG, "广告正在加载中...");
            return;
        }
        
        // Clears the previous showing's outcome so the next close is classified afresh.
        isSkip = false;
        isFinish = false;
        
        OhayooEvent.getInstance().gameAdRequest(AdCodeConstants.VIDEO_TYPE_FULL, AdCodeConstants.FULLSCREEN_VIDEO_CODE);
        Log.d(TAG, "开始加载全屏广告......");
        
        LGMediationAdFullScreenVideoAdDTO fullScreenVideoAdDTO = new LGMediationAdFullScreenVideoAdDTO();
        fullScreenVideoAdDTO.context = context;
        fullScreenVideoAdDTO.codeID = slotId;
        fullScreenVideoAdDTO.supDeepLink = true;
        fullScreenVideoAdDTO.videoPlayOrientation = 1;
        fullScreenVideoAdDTO.videoOption = VideoOptionUtil.getVideoOption();
        
        if (isExpressAd) {
            fullScreenVideoAdDTO.type = LGMediationAdBaseConfigAdDTO.Type.TYPE_EXPRESS_AD;
        }
        
        LGAdManager.getMediationAdService().loadFullScreenVideoAd(
                (Activity) context, 
                fullScreenVideoAdDTO, 
                new LGMediationAdService.MediationFullScreenVideoAdListener() {
                    
                    @Override
                    public void onError(int code, String message) {
                        isLoadingAd = false;
                        Log.e(TAG, "FullVideoAd onError: code:" + code + ",message:" + message);
                        OhayooEvent.getInstance().gameAdSend(
                                AdCodeConstants.VIDEO_TYPE_FULL, 
                                AdCodeConstants.FULLSCREEN_VIDEO_CODE, 
                                code
                        );
                    }
                    
                    @Override
                    public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ad) {
                        isLoadingAd = false;
                        Log.d(TAG, "onFullVideoAdLoad");
                        fullScreenVideoAd = ad;
                        // Reported with the fixed code 2000, where onError passes the SDK's error
                        // code.
                        OhayooEvent.getInstance().gameAdSend(
                                AdCodeConstants.VIDEO_TYPE_FULL, 
                                AdCodeConstants.FULLSCREEN_VIDEO_CODE, 
                                2000
                        );
                    }
                    
                    @Override
                    public void onFullVideoCached(LGMediationAdFullScreenVideoAd ad) {
                        // Caching stores the ad again but sends no second report.
                        isLoadingAd = false;
                        Log.e(TAG, "onFullVideoCached");
                        fullScreenVideoAd = ad;
                    }
                }
        );
        
        isLoadingAd = true;
    }
    
    /**
     * 显示广告
     */
    public void showAd() {
        // A show request made during loading is dropped, not queued; the caller has to ask again.
        if (isLoadingAd) {
            Log.d(TAG, "广告正在加载中...");
            return;
        }
        
        if (fullScreenVideoAd != null && fullScreenVideoAd.isReady()) {
            // The callback is attached before showing. Every event except the show notice drops
            // the reference, so the same ad object is not shown again.
            fullScreenVideoAd.setInteractionCallback(new LGMediationAdFullScreenVideoAd.InteractionCallback() {
                
                @Override
                public void onVideoComplete() {
                    Log.e(TAG, "FullVideoAd complete");
                    fullScreenVideoAd = null;
                    isFinish = true;
                }
                
                @Override
                public void onVideoError() {
                    Log.e(TAG, "FullVideoAd error");
                    fullScreenVideoAd = null;
                }
                
                @Override
                public void onSkippedVideo() {
                    Log.e(TAG, "FullVideoAd skipped");
                    fullScreenVideoAd = null;
                    isSkip = true;
                }
                
                @Override
                public void onFullVideoAdShow() {
                    Log.e(TAG, "FullVideoAd show");
                }
                
                @Override
                public void onFullVideoAdClick() {
                    Log.e(TAG, "onFullVideoAdClick");
                    fullScreenVideoAd = null;
                }
                
                @Override
                public void onFullVideoAdClosed() {
                    Log.e(TAG, "FullVideoAd close");
                    fullScreenVideoAd = null;
                    
                    // 在GL线程通知游戏广告已关闭
                    ((Cocos2dxActivity) context).runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(
                                " cc.director.emit(\"video_closed_full\") "
                            );
                        }
                    });
                    
                    // Completion outranks skip. Complete then close reports 成功, skip then close
                    // reports 跳过, and a close with neither flag set reports 播放出错.
                    String finalEvent = "播放出错";
                    if (isFinish) {
                        finalEvent = "成功";
                    } else {
                        if (isSkip) {
                            finalEvent = "跳过";
                        }
                    }

                    OhayooEvent.getInstance().gameShowEnd(
                            AdCodeConstants.VIDEO_TYPE_FULL, 
                            AdCodeConstants.FULLSCREEN_VIDEO_CODE, 
                            finalEvent
                    );

                    // Reloaded after the report, because an accepted load clears the outcome flags.
                    reload();
                }
            });
            
            fullScreenVideoAd.showFullScreenVideoAd((Activity) context);
        } else {
            Log.d(TAG, "请先加载广告");
        }
    }
    
    /**
     * 重新加载广告
     */
    private void reload() {
        Log.d(TAG, "....... Starting reload .......");
        // slotId stays null until the first loadAd, so nothing is requested before a slot has been
        // chosen.
        if (slotId != null) {
            loadAd(slotId);
        }
    }
    
    /**
     * 检查广告是否准备就绪
     * 如果广告未加载且slotId不为null，则自动重新加载
     * @return 广告是否准备就绪
     */
    public boolean isReady() {
        // Besides answering, this starts a load whenever no ready ad is held; repeated calls
        // during loading are absorbed by loadAd's in-progress check.
        boolean ready = false;
        if (fullScreenVideoAd != null && fullScreenVideoAd.isReady()) {
            ready = true;
        }
        
        if (!ready) {
            if (slotId != null) {
                loadAd(slotId);
            }
        }

        return ready;
    }
    
    /**
     * 销毁广告
     */
    public void onDestroy() {
        // Only the ad object is released; the loading flag and slotId keep their values.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.destroy();
            fullScreenVideoAd = null;
        }
    }
}
