// Stand-in for the analytics SDK: no experiment is assigned here, and events are only logged.
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    public static <T> T getAbConfig(String key, T defaultValue) {
        return defaultValue;
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", "event " + event + " " + params);
    }
}
