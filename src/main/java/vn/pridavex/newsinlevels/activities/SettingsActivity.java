/*
 * Hosts the settings screen. start launches it, onCreate places a SettingsFragment over the
 * window's content root, and the home button acts like back.
 */
package vn.pridavex.newsinlevels.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import vn.pridavex.newsinlevels.R;

public class SettingsActivity extends android.support.v7.app.q {
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g().a(getString(R.string.settings));
        g().a(true);
        // replace rather than add, so a recreated activity does not stack a second fragment in the
        // same container.
        getFragmentManager().beginTransaction().replace(android.R.id.content,
        	new SettingsFragment(this)).commit();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // Home goes through onBackPressed, so it closes the screen the same way the system
            // back button does.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }    
}
