// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): a plain Activity
// that runs a task for the GL thread at once.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        // Runs the task at once on the caller's thread, whereas Cocos2d-x queues it for its GL
        // render thread.
        runnable.run();
    }
}
