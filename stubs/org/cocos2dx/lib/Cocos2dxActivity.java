// Stand-in for the Cocos2d-x engine's activity: no GL view and no GL thread here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    /** With no GL thread, the task runs on the UI thread. */
    public void runOnGLThread(Runnable task) {
        // Cocos2d-x instead queues the task to run later on its GL render thread.
        runOnUiThread(task);
    }
}
