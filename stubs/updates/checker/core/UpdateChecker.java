// Stand-in for a store update checker: compares the installed versionCode with the newest version
// the stand-in store gives (none newer unless setStoreVersionCode is called) and, when newer,
// offers the store listing in an AlertDialog.
package updates.checker.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

public class UpdateChecker {
    private static final String TAG = "UpdateChecker";
    private static int storeVersionCode = 0;

    /** Sets the newest versionCode the stand-in store reports; 0 means none. */
    public static void setStoreVersionCode(int versionCode) {
        storeVersionCode = versionCode;
    }

    public static void check(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        String packageName = activity.getPackageName();
        long installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info for " + packageName, e);
            return;
        }
        if (storeVersionCode <= installed) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("A newer version of this app is in the store.")
                .setPositiveButton("Update", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "no store app", e);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
