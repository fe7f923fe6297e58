/*
 * Robolectric tests that load the sample story through the app's own StoryByIdQuery, pass it as
 * the "story" extra to StoryDetailActivity or StoryActivity, and check what the screens show and
 * save. Reading progress lives in the default shared preferences under KEY as one int: the
 * zero-based chapter index times 10000 plus the scroll position in hundredths of a percent of the
 * chapter text, so 24500 is chapter 3 at 45%. The tests drive the activities through menu items,
 * clicks, scrolling and leaving, then read that int, the story's counts from the backend and the
 * recorded request URLs.
 */
package vn.pridavex.newsinlevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseTestHooks;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import vn.pridavex.newsinlevels.activities.StoryActivity;
import vn.pridavex.newsinlevels.activities.StoryDetailActivity;
import vn.pridavex.newsinlevels.backend.queries.ResultListener;
import vn.pridavex.newsinlevels.backend.queries.StoryByIdQuery;
import vn.pridavex.newsinlevels.entities.StoryEntity;
import vn.pridavex.newsinlevels.utils.YouTubePlayerFragment;

/** Story detail and reading a story, on the sample story 96G6iqH0Pv (3 chapters, audio). */
public class StoryReadingTest extends BackendTestSupport {
    static final String ID = "96G6iqH0Pv";
    static final String KEY = "storyProgress_" + ID;

    /** Fetches a story as the app does. */
    static StoryEntity fetch(String id) {
        // A one-slot array lets the anonymous listener hand back its result; an error stores the
        // message String instead, which ends the wait and makes the cast below fail the test.
        Object[] box = new Object[1];
        new StoryByIdQuery(id).setListener(new ResultListener() {
            @Override public void onSuccess(Object result) { box[0] = result; }
            @Override public void onError(int code, String message) { box[0] = message; }
        }).execute();
        waitUntil(() -> box[0] != null);
        return (StoryEntity) box[0];
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Opens the story for reading and waits for the chapter's title. */
    static StoryActivity read(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryActivity.class)
                .putExtra("story", fetch(ID));
        // setup() runs create, start and resume, so the activity starts loading the chapter saved
        // under KEY.
        StoryActivity activity = Robolectric.buildActivity(StoryActivity.class, intent).setup().get();
        // The chapter text arrives later, so waiting for the exact title both waits for the load
        // and checks which chapter the saved progress opened.
        waitUntil(() -> activity.mTitleView.getText().toString().equals(title));
        return activity;
    }

    static void home(StoryActivity activity) {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    // The detail shows the story's fields and its button starts reading it.
    @Test public void detailShowsStoryAndStartsReading() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivity.class)
                .putExtra("story", fetch(ID));
        StoryDetailActivity a = Robolectric.buildActivity(StoryDetailActivity.class, intent).setup().get();
        assertEquals("The Lost Key", a.mTitleView.getText().toString());
        assertEquals("Author: Mai Tran", a.mAuthorView.getText().toString());
        assertEquals("Genre: Adventure, Comedy", a.mGenreView.getText().toString());
        assertEquals("Level: Starter", a.mLevelView.getText().toString());
        assertEquals("Length: Short", a.mLengthView.getText().toString());
        assertEquals("Audio: Yes", a.mAudioView.getText().toString());
        assertEquals("Tom loses the key to his house and looks for it all over town.",
                a.mDescriptionView.getText().toString());
        assertEquals("Words you might not know:\nkey, pocket, search, neighbour",
                a.mNewWordsView.getText().toString());
        waitUntil(() -> a.mCoverView.getDrawable() != null);
        a.mFloatButton.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced click listener enable again
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ID, ((StoryEntity) next.getSerializableExtra("story")).getId());
    }

    // Read chapter 1, go to chapter 2 and play it, leave by the home arrow, come back at chapter 2.
    @Test public void readNextLeaveAndReturn() throws Exception {
        // The returned list grows with each request URL the app sends, so the analytics events can
        // be checked after the clicks.
        List<String> sent = ParseTestHooks.recordRequests();
        // Read before opening the story so that the check after leaving can see that opening it
        // raised the count.
        int watched = rest("GET", "classes/Story/" + ID, null).getInt("watchCount");
        StoryActivity a = read("Chapter 1: No Key");
        assertEquals("The Lost Key", a.mToolbar.getTitle().toString());
        assertTrue(a.mContentView.getText().toString().startsWith("Tom comes home from school."));
        assertEquals("Chapter 2 >>", a.mNextView.getText().toString());
        assertEquals(View.VISIBLE, a.mFloatButton.getVisibility());
        a.mNextView.performClick();
        waitUntil(() -> a.mTitleView.getText().toString().equals("Chapter 2: The Park"));
        a.mFloatButton.performClick();
        TextView player = (TextView) ((ViewGroup) a.mPlayerView).getChildAt(0);
        waitUntil(() -> player.getText().toString().contains("yt-" + ID + "-2"));
        waitUntil(() -> sent.contains(SERVER + "events/Ant_readStory")
                && sent.contains(SERVER + "events/Ant_playYouTube"));
        home(a);
        // Chapter 2 scrolled to the top packs to 1 * 10000 + 0.
        assertEquals(10000, prefs().getInt(KEY, -1));
        assertEquals(ID, prefs().getString("lastReadStoryId", null));
        assertTrue(rest("GET", "classes/Story/" + ID, null).getInt("watchCount") > watched);
        read("Chapter 2: The Park");
    }

    // Saved 24500 reopens chapter 3 at 45% of the text; scrolling writes chapter and place back.
    @Test public void progressPacksChapterAndScroll() {
        // 24500 is chapter index 2 plus 4500 hundredths of a percent, that is 45%; commit() writes
        // it before the activity reads it.
        prefs().edit().putInt(KEY, 24500).commit();
        StoryActivity a = read("Chapter 3: The Shop on the Corner");
        int height = a.mContentView.getHeight();
        assertTrue(height > 0);
        // The restore scrolls to 45% of the content height, e.g. 900 px for a height of 2000.
        waitUntil(() -> a.mScrollView.getScrollY() == (int) (0.45f * height));
        a.mScrollView.scrollTo(0, 0);
        // Scrolling to the top rewrites the value at once: index 2 at 0% gives 20000.
        assertEquals(20000, prefs().getInt(KEY, -1));
        a.mScrollView.scrollTo(0, (int) (0.45f * height));
        // One pixel is 10000 / height units, 5 for a height of 2000, so the value may miss 24500
        // by one pixel's worth plus one for rounding.
        assertTrue(Math.abs(prefs().getInt(KEY, -1) - 24500) <= 10000 / height + 1);
    }

    // A move under 1% of the text is not saved on scroll, but the home arrow saves it.
    @Test public void smallMoveSavedOnlyWhenLeaving() {
        StoryActivity a = read("Chapter 1: No Key");
        // One pixel is under 1% (100 units) of any chapter taller than 100 px, so the scroll
        // listener writes nothing and the default -1 comes back.
        a.mScrollView.scrollTo(0, 1);
        assertEquals(-1, prefs().getInt(KEY, -1));
        home(a);
        int saved = prefs().getInt(KEY, -1);
        // Leaving saves even the small move, which packs to between 1 and 99 in chapter index 0.
        assertTrue(saved > 0 && saved < 100);
    }

    // Leaving by the system back button saves the place as the home arrow does.
    @Test public void backSavesProgress() {
        StoryActivity a = read("Chapter 1: No Key");
        a.mScrollView.scrollTo(0, 1);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        int saved = prefs().getInt(KEY, -1);
        assertTrue(saved > 0 && saved < 100);
    }

    // Recreated (rotation): the story keeps one player.
    @Test public void recreationKeepsOnePlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryActivity.class)
                .putExtra("story", fetch(ID));
        ActivityController<StoryActivity> controller = Robolectric.buildActivity(StoryActivity.class, intent).setup();
        // recreate() destroys the activity and builds a new one while the framework restores its
        // fragments, so a second YouTubePlayerFragment would appear if the new activity added its
        // own as well.
        controller.recreate();
        assertEquals(1, controller.get().getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof YouTubePlayerFragment).count());
    }

    // The chapter picker loads the picked chapter; the last one hides the next link; the current one: nothing.
    @Test public void pickerLoadsLastChapterWithoutNextLink() {
        StoryActivity a = read("Chapter 1: No Key");
        shadowOf(a).clickMenuItem(R.id.chapter);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // One list item per chapter of the three.
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        // Position 2 is the third and last chapter.
        shadowOf(dialog).clickOnItem(2);
        waitUntil(() -> a.mTitleView.getText().toString().equals("Chapter 3: The Shop on the Corner"));
        assertEquals(View.GONE, a.mNextView.getVisibility());
        shadowOf(a).clickMenuItem(R.id.chapter);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // Picking the chapter already shown starts no load, so the loading view does not show and
        // the title stays.
        assertNotEquals(View.VISIBLE, a.mLoadingView.getVisibility());
        assertEquals("Chapter 3: The Shop on the Corner", a.mTitleView.getText().toString());
    }
}
