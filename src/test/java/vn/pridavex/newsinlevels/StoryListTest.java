package vn.pridavex.newsinlevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import vn.pridavex.newsinlevels.activities.MainActivity;
import vn.pridavex.newsinlevels.activities.StoryActivity;
import vn.pridavex.newsinlevels.activities.StoryDetailActivity;
import vn.pridavex.newsinlevels.activities.main.StoryListFragment;
import vn.pridavex.newsinlevels.entities.StoryEntity;

/** The stories list of the Book tab. */
public class StoryListTest extends BackendTestSupport {
    MainActivity activity;
    StoryListFragment fragment;

    /** Starts the app and taps the Book tab. */
    StoryListFragment openBookTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        fragment = fragment(activity, StoryListFragment.class);
        return fragment;
    }

    /** The titles on the grid's cards. */
    List<String> titles() {
        return texts(fragment.mRecyclerView, R.id.txtTitle);
    }

    /** The card at a position of the 2-column grid. */
    View card(int i) {
        // The grid's first child holds one view per row of two cards, so card 3 is row 1, column
        // 1.
        ViewGroup rows = (ViewGroup) fragment.mRecyclerView.getChildAt(0);
        return ((ViewGroup) rows.getChildAt(i / 2)).getChildAt(i % 2);
    }

    /** Shown story names from the server, newest first. */
    static List<String> names(String where) throws Exception {
        // Newest first by createdAt; at most 100 stories come back, and the where filter is JSON
        // sent URL-encoded.
        JSONArray rows = rest("GET", "classes/Story?order=-createdAt&limit=100&where="
                + URLEncoder.encode(where, StandardCharsets.UTF_8), null).getJSONArray("results");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            out.add(rows.getJSONObject(i).getString("name"));
        }
        return out;
    }

    void pick(int menuItem, int position) {
        shadowOf(activity).clickMenuItem(menuItem);
        // Taps an item of the dialog the menu item has just opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
    }

    /** Waits for the list and its paging to end, so that no earlier page lands after a reload. */
    void waitForList(List<String> expected) {
        // The shown titles must begin with the expected ones, and the min keeps subList in range
        // while fewer cards are shown. Waiting for the spinner to go lets any page still loading
        // land first.
        waitUntil(() -> titles().subList(0, Math.min(expected.size(), titles().size())).equals(expected)
                && titles().size() >= expected.size()
                && fragment.mLoadMoreProgress.getVisibility() == View.GONE);
    }

    void waitForFirst(String... expected) {
        waitForList(Arrays.asList(expected));
        // Only the leading titles are checked by name; the count must still be exactly 12.
        assertEquals(12, titles().size());
    }

    // The Book tab lists every shown story; level 1 in the Level dialog narrows it; a card opens its detail.
    @Test public void bookTabListsStoriesAndFiltersByLevel() throws Exception {
        openBookTab();
        List<String> all = names("{\"isEnabled\":true}");
        waitForList(all);
        // Exact equality: no card beyond the server's shown stories.
        assertEquals(all, titles());
        List<String> level1 = names("{\"isEnabled\":true,\"levelId\":1}");
        shadowOf(activity).clickMenuItem(R.id.level);
        assertEquals("All", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));
        // Item 1 follows "All" and is expected to match the levelId 1 query.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitUntil(() -> titles().equals(level1));
        assertEquals(Arrays.asList("Level 1 - Starter", "Level 1 - Starter"),
                texts(fragment.mRecyclerView, R.id.txtLevel).subList(0, 2));
        assertEquals(View.VISIBLE, card(0).findViewById(R.id.imgAudio).getVisibility());
        assertEquals(View.GONE, card(1).findViewById(R.id.imgAudio).getVisibility());
        // This makes card 1 st02, as the started intent below also checks.
        assertEquals(String.valueOf(rest("GET", "classes/Story/st02", null).getInt("loveCount")),
                texts(card(1), R.id.txtLoveCount).get(0));
        card(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("st02", ((StoryEntity) intent.getSerializableExtra("story")).getId());
    }

    // Sort positions 1, 2, 0 reorder by watches, loves, newest; picking the current sort again does not reload.
    @Test public void sortDialogReordersList() throws Exception {
        openBookTab();
        waitForFirst("The Lost Key", "A Cat Named Pepper");
        pick(R.id.sort, 1);
        waitForFirst("The Lost Key", "The Lighthouse Keeper", "Letters from the Moon");
        pick(R.id.sort, 2);
        waitForFirst("The Last Train Home", "Letters from the Moon", "The Clockmaker's Shop");
        pick(R.id.sort, 0);
        waitForFirst("The Lost Key", "A Cat Named Pepper");
        View first = card(0);
        pick(R.id.sort, 0);
        // Gives a reload time to happen; without the wait, the same card would pass trivially.
        runLooperFor(1000);
        assertSame(first, card(0));
    }

    // With no story read yet, the button opens the fallback story 96G6iqH0Pv for reading.
    @Test public void lastReadButtonFallsBackToSampleStory() {
        openBookTab().mFloatButton.performClick();
        // The start is waited for, not expected at once; peek leaves the intent in place for the
        // get below.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("96G6iqH0Pv", ((StoryEntity) intent.getSerializableExtra("story")).getId());
    }
}
