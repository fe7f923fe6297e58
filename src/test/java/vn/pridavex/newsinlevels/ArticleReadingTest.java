/*
 * Opens art02 (or an unknown id) in ArticleActivity on the local server and checks the reading
 * screen. It covers the three level tabs and their texts, the watch count and readArticle event,
 * loving, the play button with the player fragment, back from fullscreen, recreation, and the
 * retry panel. The helpers share one pattern: open builds the activity from an intent like the
 * list's, and play taps the floating button and idles. screen reads the player fragment's view as
 * text such as "Video vid-art02-1: playing", so each player state is checked as a string.
 */
package vn.pridavex.newsinlevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseTestHooks;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import vn.pridavex.newsinlevels.activities.ArticleActivity;
import vn.pridavex.newsinlevels.activities.article.ArticleContentFragment;
import vn.pridavex.newsinlevels.entities.ArticleEntity;
import vn.pridavex.newsinlevels.utils.YouTubePlayerFragment;

/** Reading an article: levels, counts, love and video. */
public class ArticleReadingTest extends BackendTestSupport {
    /**
     * Title put into the intent; the toolbar must show it as given.
     */
    static final String TITLE = "Students Build a Small Robot";

    /** Opens the article as ArticleActivity.start does; idles so the menu exists. */
    static ArticleActivity open(String id) {
        // Only the id and title are filled; the rest of the entity comes from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class)
                .putExtra("article", new ArticleEntity(id, TITLE, null, null, null, 0, 0));
        ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads one counter column of art02 with the master key.
     */
    static int count(String column) {
        try {
            return rest("GET", "classes/Article/art02", null).getInt(column);
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked so that count can run inside waitUntil's
            // BooleanSupplier.
            throw new AssertionError(e);
        }
    }

    static ViewGroup tabs(ArticleActivity activity) {
        // The tab layout's first child is the strip that holds one view per level tab.
        return (ViewGroup) activity.mTabLayout.getChildAt(0);
    }

    static MenuItem love(ArticleActivity activity) {
        // findItem returns null once the item has been removed from the menu; the tests read null
        // as "love is gone" and invisible as "hidden for now".
        return activity.mToolbar.getMenu().findItem(R.id.love);
    }

    /** Taps play; its debounced listener is enabled again on the next looper pass. */
    static void play(ArticleActivity activity) {
        activity.mFloatButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ArticleActivity openAndPlay() {
        // The play button only becomes visible after the contents load, so tapping earlier would
        // do nothing.
        ArticleActivity activity = open("art02");
        waitUntil(() -> activity.mFloatButton.getVisibility() == View.VISIBLE);
        play(activity);
        return activity;
    }

    static String screen(ArticleActivity activity) {
        // The player fragment's view is cast to TextView, so its text is the player state the
        // tests compare.
        return ((TextView) activity.getFragmentManager().findFragmentById(R.id.playerView).getView())
                .getText().toString();
    }

    // Open: title, three levels, watch +1 and readArticle sent; love counts, is kept and hides.
    @Test public void readsArticleLevelsAndLovesIt() {
        // Recording starts before the activity opens, so the readArticle event it sends on open is
        // captured.
        List<String> sent = ParseTestHooks.recordRequests();
        // Both counts are read before opening, since opening is what changes watchCount.
        int watched = count("watchCount");
        int loved = count("loveCount");
        ArticleActivity activity = open("art02");
        assertEquals(TITLE, activity.mToolbar.getTitle().toString());
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Tabs and texts exist only after the loading view is gone.
        waitUntil(() -> activity.mLoadingView.getVisibility() == View.GONE);
        // texts with View.NO_ID collects the shown tab labels, which have no id.
        assertEquals(List.of("LEVEL 1", "LEVEL 2", "LEVEL 3"), texts(tabs(activity), View.NO_ID));
        assertEquals("Some students make a robot. The robot is small. It gives water to plants.",
                texts(activity.mViewPager, R.id.txtContent).get(0).trim());
        // Tapping the third tab makes level 3 the shown page.
        tabs(activity).getChildAt(2).performClick();
        assertTrue(texts(activity.mViewPager, R.id.txtContent).get(0).startsWith("A team of secondary school"));
        // The increment goes to the server asynchronously, so it is polled instead of checked
        // once.
        waitUntil(() -> count("watchCount") == watched + 1);
        waitUntil(() -> sent.contains(SERVER + "events/Ant_readArticle"));

        shadowOf(activity).clickMenuItem(R.id.love);
        // The item hides as soon as it is tapped, before the server answers.
        assertFalse(love(activity).isVisible());
        // After the success toast the item is removed from the menu, the server count has risen by
        // one, and love_art02 is stored as true.
        waitUntil(() -> activity.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(love(activity));
        assertEquals(loved + 1, count("loveCount"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("love_art02", false));
        // A fresh open of the same article reads the stored flag and shows no love item.
        assertNull(love(open("art02")));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    // Play shows the visible level's video (cancel icon); again pauses, hides; a level change cues.
    @Test public void playButtonTogglesVideoOfVisibleLevel() {
        // First tap: the player shows level 1's video playing, and the button turns into a cancel
        // icon.
        ArticleActivity activity = openAndPlay();
        assertEquals(View.VISIBLE, activity.mPlayerView.getVisibility());
        assertEquals("Video vid-art02-1: playing", screen(activity));
        assertEquals(R.drawable.ic_cancel, shadowOf(activity.mFloatButton.getDrawable()).getCreatedFromResId());
        // Second tap: the video pauses, the player hides, and the icon goes back to play.
        play(activity);
        assertEquals(View.GONE, activity.mPlayerView.getVisibility());
        assertEquals("Video vid-art02-1: paused", screen(activity));
        assertEquals(R.drawable.ic_play, shadowOf(activity.mFloatButton.getDrawable()).getCreatedFromResId());
        // Third tap shows the player again; switching to level 2 then only cues that level's
        // video, without playing it.
        play(activity);
        tabs(activity).getChildAt(1).performClick();
        assertEquals("Video vid-art02-2: cued", screen(activity));
    }

    // Back while the video is fullscreen leaves fullscreen; the next back closes the article.
    @Test public void backLeavesFullscreenFirst() throws Exception {
        ArticleActivity activity = openAndPlay();
        // The player object is private to the fragment, so it is read through reflection.
        Field player = YouTubePlayerFragment.class.getDeclaredField("youTubePlayer");
        player.setAccessible(true);
        ((com.a.a.a.a.e) player.get(activity.getFragmentManager().findFragmentById(R.id.playerView))).a(true);
        // After that call the player reports fullscreen.
        assertEquals("Video vid-art02-1: playing (fullscreen)", screen(activity));
        // The first back only leaves fullscreen, and the video keeps playing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Video vid-art02-1: playing", screen(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // Recreated (rotation) after the contents came: one player, which play then uses.
    @Test public void recreationKeepsOnePlayer() {
        // Built through a controller, so the same activity can be recreated.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class)
                .putExtra("article", new ArticleEntity("art02", TITLE, null, null, null, 0, 0));
        ActivityController<ArticleActivity> controller = Robolectric.buildActivity(ArticleActivity.class, intent).setup();
        // Waiting for the button means the contents have come before the recreate.
        waitUntil(() -> controller.get().mFloatButton.getVisibility() == View.VISIBLE);
        controller.recreate();
        ArticleActivity activity = controller.get();
        waitUntil(() -> activity.mFloatButton.getVisibility() == View.VISIBLE);
        // Exactly one YouTubePlayerFragment must exist after recreation; a second one would be
        // left over from the first instance.
        assertEquals(1, activity.getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof YouTubePlayerFragment).count());
        // Play and pause must reach the single player that recreation kept.
        play(activity);
        assertEquals("Video vid-art02-1: playing", screen(activity));
        play(activity);
        assertEquals("Video vid-art02-1: paused", screen(activity));
        // A level page that the system restores comes from its arguments alone, without the button.
        Fragment page = Fragment.instantiate(activity, ArticleContentFragment.class.getName(),
                fragment(activity, ArticleContentFragment.class).getArguments());
        // commitNow runs the transaction at once, so the page's view exists on the next line.
        activity.getFragmentManager().beginTransaction().add(R.id.viewPager, page).commitNow();
        assertTrue(((TextView) page.getView().findViewById(R.id.txtContent)).getText().toString()
                .startsWith("Some students make a robot."));
    }

    // Contents not three (unknown article) show the retry panel; Retry loads again.
    @Test public void missingContentsShowRetry() {
        // An unknown id yields no contents, which is not three, so the retry panel must appear.
        ArticleActivity activity = open("noSuchArticle");
        waitUntil(() -> activity.mRetryView.getVisibility() == View.VISIBLE);
        // The message carries the content count it got, here 0.
        assertTrue(activity.mRetryView.mMessageView.getText().toString().contains("articleContentSize: 0"));
        // Without contents there is nothing to play, so the button stays hidden.
        assertEquals(View.GONE, activity.mFloatButton.getVisibility());
        activity.mRetryView.findViewById(R.id.btnRetry).performClick();
        // The tap swaps the panel for the loading view at once.
        assertEquals(View.GONE, activity.mRetryView.getVisibility());
        assertEquals(View.VISIBLE, activity.mLoadingView.getVisibility());
        // The load fails again, so the panel returns and loading hides.
        waitUntil(() -> activity.mRetryView.getVisibility() == View.VISIBLE
                && activity.mLoadingView.getVisibility() == View.GONE);
    }

    // A love the server refuses brings the item back with the network error toast.
    @Test public void refusedLoveRestoresItem() {
        // Loving an id the server doesn't know is refused.
        ArticleActivity activity = open("noSuchArticle");
        shadowOf(activity).clickMenuItem(R.id.love);
        // The item hides optimistically on the tap.
        assertFalse(love(activity).isVisible());
        String error = activity.getString(R.string.error_please_check_network_and_try_again);
        waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // On the error toast the item comes back, and no love flag is stored for the id.
        assertTrue(love(activity).isVisible());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("love_noSuchArticle"));
    }
}
