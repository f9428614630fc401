/*
 * Lets Java code raise events in the game's scripts: init stores the activity, and emitEvent
 * builds a script and runs it on the GL thread.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Sends events to the game's scripts.
 */
public class Utils {
    private static Utils mInstance;
    private Cocos2dxActivity activity;

    public static Utils inst() {
        if (mInstance == null) {
            mInstance = new Utils();
        }
        return mInstance;
    }

    public void init(Cocos2dxActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs cc.director.emit(event, data) on the GL thread, where the JavaScript engine runs; both
     * are written as JS string literals.
     */
    public void emitEvent(final String event, final String data) {
        // Quoting escapes any quote or backslash in the arguments, so data cannot end the literal
        // early. For example, ("trig_real_name", "success:true:true") gives
        // cc.director.emit("trig_real_name", "success:true:true").
        final String script = "cc.director.emit(" + JSONObject.quote(event) + ", " + JSONObject.quote(data) + ")";
        // init must run first, or activity is null and this throws. The script runs later on the
        // GL thread, so the event is not emitted when this returns.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
