/*
 * Runs tasks on the main thread. runOnMainThread runs a task immediately when already on that
 * thread and otherwise posts it to a lazily created shared handler; the delayed variant always
 * posts through a new handler.
 */
package vn.pridavex.newsinlevels.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static Handler mainHandler = null;

    public static void runOnMainThread(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if (Thread.currentThread() == mainHandler.getLooper().getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, int delayInMillis) {
        // The task is posted even when this is called on the main thread, so it never runs inline.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, delayInMillis);
    }
}
