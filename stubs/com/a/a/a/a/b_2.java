// Stand-in for the video player's initialization result (shrunk name b_2): a(Activity, int) gives
// a dialog saying the player could not start.
package com.a.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum b_2 {
    INVALID_API_KEY;

    /** The request code is kept for the caller's sake; the dialog only informs. */
    public Dialog a(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The video player could not start (" + name() + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
