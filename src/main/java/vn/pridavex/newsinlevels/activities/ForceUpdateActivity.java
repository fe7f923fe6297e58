/*
 * Shows a screen whose one button opens the store listing for this app. launch starts it from any
 * running activity; onCreate inflates the layout and wires the button to this activity's onClick.
 */
package vn.pridavex.newsinlevels.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import vn.pridavex.newsinlevels.R;

/**
 * Tells the user that this version is no longer supported and opens the store listing to update.
 */
public class ForceUpdateActivity extends android.support.v7.app.q implements View.OnClickListener {
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ForceUpdateActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_update);
        findViewById(R.id.btnUpdate).setOnClickListener(this);
    }

    @Override public void onClick(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + getPackageName())));
    }
}
