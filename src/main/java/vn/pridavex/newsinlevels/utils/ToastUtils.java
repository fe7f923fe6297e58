/*
 * Entry point for toasts from any thread; every call hands a ShowToastRunnable to the main thread,
 * which then manages currentToast.
 */
package vn.pridavex.newsinlevels.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Read and replaced by ShowToastRunnable on the main thread.
     */
    static Toast currentToast = null;

    public static void showToast(Context context, int res) {
        Resources resources = context.getResources();
        // The string is resolved on the calling thread before it is handed off.
        showToast(context, resources.getString(res));
    }

    public static void showToast(Context context, String message) {
        ThreadUtils.runOnMainThread(new ShowToastRunnable(message, context));
    }
}
