/*
 * Shows a toast on the main thread, first cancelling the one stored in ToastUtils.currentToast, so
 * toasts replace each other instead of queuing.
 */
package vn.pridavex.newsinlevels.utils;

import android.content.Context;
import android.widget.Toast;

final class ShowToastRunnable implements Runnable {

    final String message;
    final Context context;

    ShowToastRunnable(String message, Context context) {
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        if (ToastUtils.currentToast != null) {
            ToastUtils.currentToast.cancel();
        }

        // Messages over 30 characters stay up longer: 31 characters give LENGTH_LONG, while 30
        // give LENGTH_SHORT.
        int duration = message.length() > 30 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        ToastUtils.currentToast = Toast.makeText(context, message, duration);
        ToastUtils.currentToast.show();
    }
}
