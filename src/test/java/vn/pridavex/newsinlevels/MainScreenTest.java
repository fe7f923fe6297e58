/*
 * Starts MainActivity against the local server and checks the screen in one run. It covers the
 * toolbar, the News and Book tabs, the first ten articles matching the server's art01 to art10,
 * the AppOpened event and config request, and the rating monitor's launch count. It also checks
 * that the update dialog appears at 2 s and that Settings opens from the menu. A second test
 * raises the server's minAndroidVersion and expects the force-update screen; both tests put the
 * shared state they change back in finally blocks.
 */
package vn.pridavex.newsinlevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseTestHooks;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import updates.checker.core.UpdateChecker;
import vn.pridavex.newsinlevels.activities.ForceUpdateActivity;
import vn.pridavex.newsinlevels.activities.MainActivity;
import vn.pridavex.newsinlevels.activities.SettingsActivity;

/** The main screen, its config check, analytics, rating monitor, update check and menu. */
public class MainScreenTest extends BackendTestSupport {

    // Start: toolbar, News/Book tabs, 10 newest articles, app-open event, rating monitor,
    // config at 1 changes nothing, update check at 2 s, menu's Settings.
    @Test public void startShowsMainScreen() throws Exception {
        // Recording starts before setup, so the AppOpened and config requests sent on start are
        // seen.
        List<String> requests = ParseTestHooks.recordRequests();
        // The store version is a static setting, so it is reset to 0 in finally for the tests that
        // follow.
        UpdateChecker.setStoreVersionCode(13);
        try {
            // Start time on the looper's clock, used to time the update check.
            long started = SystemClock.uptimeMillis();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            waitUntil(() -> texts(root, R.id.txtTitle).size() >= 10);
            List<String> titles = texts(root, R.id.txtTitle);
            for (int i = 0; i < 10; i++) {
                // Zero-padded ids: i 0 gives "art01", i 9 gives "art10".
                String id = String.format("art%02d", i + 1);
                assertEquals(rest("GET", "classes/Article/" + id, null).getString("title"), titles.get(i));
            }
            assertTrue(activity.mToolbar.isShown());
            ViewGroup strip = (ViewGroup) activity.mTabLayout.getChildAt(0);
            assertEquals(2, strip.getChildCount());
            assertEquals("News", ((TextView) strip.getChildAt(0)).getText().toString());
            assertEquals("Book", ((TextView) strip.getChildAt(1)).getText().toString());
            // Both requests are sent asynchronously on start, so the test waits for them.
            waitUntil(() -> requests.stream().anyMatch(u -> u.endsWith("/events/AppOpened"))
                    && requests.stream().anyMatch(u -> u.endsWith("/config")));
            // The rating monitor counted this one launch.
            assertEquals(1, activity.getSharedPreferences("rating_prompt", Context.MODE_PRIVATE)
                    .getInt("launch_count", 0));
            // The config callback follows the answer on the looper.
            runLooperFor(500);
            // The looper is advanced to 10 ms before the 2 s mark. For example, if 700 ms have
            // passed, it idles 1290 ms. Nothing must have happened yet: the activity is not
            // finishing and no dialog is shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(started + 1990 - SystemClock.uptimeMillis()));
            assertFalse(activity.isFinishing());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            // The last 10 ms reach the 2 s mark, when the update dialog must appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(update != null && update.isShowing());
            // The Settings menu item must start SettingsActivity.
            shadowOf(activity).clickMenuItem(R.id.settings);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            UpdateChecker.setStoreVersionCode(0);
        }
    }

    // minAndroidVersion above 12 opens the force-update screen and finishes the main one.
    @Test public void configAboveTwelveForcesUpdate() throws Exception {
        MainActivity activity;
        // The config is raised before the activity starts, so the first config check already sees
        // 13.
        rest("PUT", "config", "{\"params\":{\"minAndroidVersion\":13}}");
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(activity::isFinishing);
        } finally {
            // minAndroidVersion goes back to 1 even on failure, since startShowsMainScreen expects
            // 1.
            rest("PUT", "config", "{\"params\":{\"minAndroidVersion\":1}}");
        }
        // The activity finished after starting ForceUpdateActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForceUpdateActivity.class.getName(), next.getComponent().getClassName());
    }
}
