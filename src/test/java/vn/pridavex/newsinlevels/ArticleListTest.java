/*
 * Drives the news tab of MainActivity against the local parse-server. It checks that rows come
 * newest first and are paged to 12 with no duplicates, that art13 and art14 stay out, and that
 * dates and counts agree with the server. It also checks that a tap opens ArticleActivity, that a
 * pull reloads from page 1, and that a failing first page shows a retry panel. Every test ends in
 * waitForAllRows, which idles the main looper until the last page has arrived.
 */
package vn.pridavex.newsinlevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.parse.ParseTestHooks;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vn.pridavex.newsinlevels.activities.ArticleActivity;
import vn.pridavex.newsinlevels.activities.MainActivity;
import vn.pridavex.newsinlevels.activities.main.ArticleListFragment;
import vn.pridavex.newsinlevels.entities.ArticleEntity;

/** The news list, first tab of the main screen. */
public class ArticleListTest extends BackendTestSupport {
    /**
     * Title of art01, the newest listed article, expected in the top row after every load.
     */
    static final String FIRST = "City Opens a New Park by the River";


    /** Waits until the last page has come (12 rows, no progress); checks no row is doubled. */
    static List<String> waitForAllRows(ArticleListFragment list) {
        // The list is complete only when at least 12 titles are shown and both the load-more and
        // the first-load progress views are gone. Without the progress checks, a page still on its
        // way could add rows after the wait returns.
        waitUntil(() -> texts(list.getView(), R.id.txtTitle).size() >= 12
                && list.mLoadMoreProgress.getVisibility() == View.GONE
                && list.mLoadingView.getVisibility() == View.GONE);
        List<String> titles = texts(list.getView(), R.id.txtTitle);
        // A doubled row shows up in one of these two checks. For example, 13 titles with 12
        // distinct fail the size check, and 12 titles with 11 distinct fail the set check.
        assertEquals(12, new HashSet<>(titles).size());
        assertEquals(12, titles.size());
        return titles;
    }

    // Rows of enabled, approved articles newest first, paged to the end; a tap opens the article.
    @Test public void listShowsArticlesNewestFirstAndOpensOne() throws Exception {
        // Counts read around the load: other tests may open art01 meanwhile.
        JSONObject before = rest("GET", "classes/Article/art01", null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ArticleListFragment list = fragment(activity, ArticleListFragment.class);
        List<String> titles = waitForAllRows(list);
        assertEquals(FIRST, titles.get(0));
        // Each hidden article's title is fetched from the server, so the check does not depend on
        // what those titles say.
        for (String hidden : new String[] {"art13", "art14"}) {
            assertFalse(titles.contains(rest("GET", "classes/Article/" + hidden, null).getString("title")));
        }
        // The expected top date is formatted with the same pattern, default locale and time zone
        // as the comparison, so both sides match wherever the test runs.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy HH:mm");
        List<String> dates = texts(list.getView(), R.id.txtDate);
        assertEquals(format.format(Date.from(Instant.parse("2024-06-12T08:00:00Z"))), dates.get(0));
        // Each row's date must not be after the one above it. Equal minutes are allowed, since the
        // pattern has minute resolution.
        for (int i = 1; i < 12; i++) {
            assertFalse(format.parse(dates.get(i)).after(format.parse(dates.get(i - 1))));
        }
        // Read after the list loaded; together with the first read it brackets what the row could
        // show.
        JSONObject after = rest("GET", "classes/Article/art01", null);
        String[] columns = {"watchCount", "loveCount"};
        int[] ids = {R.id.txtWatchCount, R.id.txtLoveCount};
        // For watch and love counts, the top row's number must lie between the before and after
        // server values. For example, before 5 and after 6 accept 5 or 6.
        for (int i = 0; i < 2; i++) {
            int shown = Integer.parseInt(texts(list.getView(), ids[i]).get(0));
            assertTrue(before.getInt(columns[i]) <= shown && shown <= after.getInt(columns[i]));
        }
        // The recycler's first child is a container whose first child is the clickable row of
        // art01.
        View row = ((ViewGroup) list.mRecyclerView.getChildAt(0)).getChildAt(0);
        // The tap waits until the row's image has a drawable.
        waitUntil(() -> ((ImageView) row.findViewById(R.id.imgView)).getDrawable() != null);

        row.performClick();
        // The started intent names ArticleActivity and carries the tapped ArticleEntity under
        // "article", whose id must be art01.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("art01", ((ArticleEntity) started.getSerializableExtra("article")).getId());
    }

    // A pull empties the list and fills it again once from page 1.
    @Test public void pullRefreshesFromFirstPage() {
        ArticleListFragment list = fragment(Robolectric.setupActivity(MainActivity.class), ArticleListFragment.class);
        waitForAllRows(list);
        // 200 dp in pixels; at density 1.5 the pull is 300 px.
        float pull = 200 * list.getResources().getDisplayMetrics().density;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down at y 10, then move and up at y 10 + pull, all at x 50. At density 1 the move
            // lands at y 210, far enough for the layout to start refreshing.
            MotionEvent e = MotionEvent.obtain(0, 0, action, 50, action == MotionEvent.ACTION_DOWN ? 10 : 10 + pull, 0);
            list.mSwipeRefreshLayout.dispatchTouchEvent(e);
            e.recycle();
        }
        // Refreshing is set at once by the touch sequence, before any answer comes; the wait after
        // it covers the reload.
        assertTrue(list.mSwipeRefreshLayout.isRefreshing());
        waitUntil(() -> !list.mSwipeRefreshLayout.isRefreshing());
        assertEquals(FIRST, waitForAllRows(list).get(0));
    }

    // A first-page error shows the retry panel with code and message; Retry loads the list once.
    @Test public void firstPageErrorShowsRetryAndRetryLoads() throws Exception {
        // With a 10 ms start that doubles on each of 4 retries, the failures take about
        // 10+20+40+80 = 150 ms instead of 15 s from 1000 ms.
        ParseTestHooks.setRetryDelay(10);
        // Parse is pointed at a local port other than the server's, and the test expects the first
        // page to fail there.
        ParseTestHooks.pointAt(RuntimeEnvironment.getApplication(), APP_ID, "http://127.0.0.1:9/parse/");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ArticleListFragment list = fragment(activity, ArticleListFragment.class);
        try {
            waitUntil(() -> list.mRetryView.getVisibility() == View.VISIBLE);
        } finally {
            // The delay goes back to 1000 ms even if the wait times out, since the setting is not
            // reset between tests.
            ParseTestHooks.setRetryDelay(1000);
        }
        // The retry panel replaces the loading view rather than showing beside it.
        assertEquals(View.GONE, list.mLoadingView.getVisibility());
        // The message is the network-error string, a newline, then the Parse error text in
        // parentheses.
        assertTrue(list.mRetryView.mMessageView.getText().toString().startsWith(
                activity.getString(R.string.error_please_check_network_and_try_again) + "\n(Error 100: "));

        // Parse is repointed before the tap, so the retry reaches the real server.
        ParseTestHooks.pointAt(RuntimeEnvironment.getApplication(), APP_ID, SERVER);
        list.mRetryView.findViewById(R.id.btnRetry).performClick();
        // Both checks run before the looper idles, so the tap itself must hide the panel and show
        // loading at once.
        assertEquals(View.GONE, list.mRetryView.getVisibility());
        assertEquals(View.VISIBLE, list.mLoadingView.getVisibility());
        assertEquals(FIRST, waitForAllRows(list).get(0));
    }
}
