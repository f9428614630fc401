/*
 * Turns each ad request, load result and play result into one named analytics event. The event
 * carries the ad type and code id, plus one optional extra field. A single shared instance is
 * created on first use.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the ad events to the analytics SDK, one event per call.
 */
public class OhayooEvent {
    private static final String TAG = "dogz.log";
    private static OhayooEvent mInstance;

    public static OhayooEvent getInstance() {
        if (mInstance == null) {
            mInstance = new OhayooEvent();
        }
        return mInstance;
    }

    public void gameAdRequest(String adType, String codeId) {
        report("game_ad_request", adType, codeId, null, null);
    }

    /** code is the load error's code, or 2000 for a successful load. */
    public void gameAdSend(String adType, String codeId, int code) {
        report("game_ad_send", adType, codeId, "code", code);
    }

    public void gameShowEnd(String adType, String codeId, String result) {
        report("game_show_end", adType, codeId, "result", result);
    }

    /**
     * Builds the event's parameters, for example
     * {"ad_type":"激励视频","ad_code":"YOUR_REWARD_VIDEO_SLOT_ID","result":"成功"} for game_show_end. A
     * null key adds no extra field, as for game_ad_request. With org.json, a null value removes
     * the key, so gameShowEnd with a null result sends no result field.
     */
    private void report(String event, String adType, String codeId, String key, Object value) {
        try {
            JSONObject params = new JSONObject();
            params.put("ad_type", adType);
            params.put("ad_code", codeId);
            if (key != null) {
                params.put(key, value);
            }
            AppLog.onEventV3(event, params);
        } catch (JSONException e) {
            Log.e(TAG, "event " + event + " not reported: " + e.getMessage());
        }
    }
}
