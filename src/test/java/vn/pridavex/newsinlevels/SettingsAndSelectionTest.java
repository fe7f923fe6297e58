/*
 * Covers the settings screen and the selection menu of an article's text. One test picks the 150%
 * text size and checks its effect on the settings sample and the reading text; another recreates
 * settings. The others drive the text view's selection action-mode callback directly with a stub
 * ActionMode and a RoboMenu. They check that Select all is removed, that Share and Translate pass
 * on the trimmed selection, that a missing dictionary leads to a Settings dialog, and that a blank
 * selection does nothing. openArticle and select prepare the text each of these tests starts from.
 */
package vn.pridavex.newsinlevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Selection;
import android.text.Spannable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import vn.pridavex.newsinlevels.activities.ArticleActivity;
import vn.pridavex.newsinlevels.activities.SettingsActivity;
import vn.pridavex.newsinlevels.entities.ArticleEntity;

/** Text size and dictionary settings, and Share / Translate of selected reading text. */
public class SettingsAndSelectionTest extends BackendTestSupport {
    /**
     * Started activities are read from the application's record, since the callback's intents show
     * up there.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The action mode the text view would hand to its selection callback. */
    private final ActionMode mode = new ActionMode() {
        @Override public void setTitle(CharSequence title) {}
        @Override public void setTitle(int resId) {}
        @Override public void setSubtitle(CharSequence subtitle) {}
        @Override public void setSubtitle(int resId) {}
        @Override public void setCustomView(View view) {}
        @Override public void invalidate() {}
        @Override public void finish() {}
        @Override public Menu getMenu() { return null; }
        @Override public CharSequence getTitle() { return null; }
        @Override public CharSequence getSubtitle() { return null; }
        @Override public View getCustomView() { return null; }
        @Override public MenuInflater getMenuInflater() { return new MenuInflater(app); }
    };

    // Settings lists text size (sample sized) and dictionary; 150% scales an opened article's text; home goes back.
    @Test public void textSizeAppliesToReadingText() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        assertEquals(List.of("Text size", "Dictionary"), texts(root, android.R.id.title));
        ListView list = settings.findViewById(android.R.id.list);
        // Item 0 is Text size; clicking it opens its choice dialog once the looper idles.
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5); // 150%
        // The 100 ms idle lets the choice be saved and the summary and sample update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("150%", texts(root, android.R.id.summary).get(0));
        int medium = settings.getResources().getDimensionPixelSize(R.dimen.text_size_medium);
        TextView sample = list.getChildAt(0).findViewById(R.id.txtSample);
        // The sample is 150% of the medium size, in integer pixels: a medium of 40 px gives 60 px.
        assertEquals(medium * 150 / 100, sample.getTextSize(), 0.01);
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
        // The article opened after settings closes uses the same factor as a float: 40 × 1.5 = 60
        // px.
        assertEquals(medium * 1.5f, openArticle().getTextSize(), 0.01);
    }

    // The system recreates the settings screen (rotation): it comes back with its preferences.
    @Test public void settingsSurviveRecreation() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // The titles are read from the new instance that recreate returns.
        settings.recreate();
        assertEquals(List.of("Text size", "Dictionary"),
                texts(settings.get().getWindow().getDecorView(), android.R.id.title));
    }

    // Selection menu offers Translate and Share without Select all; Share sends the trimmed text
    // through a chooser; Translate starts the default dictionary's action with it.
    @Test public void selectedTextSharesAndTranslates() {
        TextView text = openArticle();
        ActionMode.Callback callback = text.getCustomSelectionActionModeCallback();
        // Select all is added first so its removal by the callback can be seen.
        Menu menu = new RoboMenu(app);
        menu.add(0, android.R.id.selectAll, 0, "Select all");
        // onCreateActionMode must return true, or the system would not show the menu.
        assertTrue(callback.onCreateActionMode(mode, menu));
        assertNull(menu.findItem(android.R.id.selectAll));
        assertEquals("Translate", menu.findItem(R.id.translate).getTitle().toString());
        assertEquals("Share", menu.findItem(R.id.share).getTitle().toString());
        // The selection runs from 0 to 31, one character past the 30 of "The hospital has solar
        // panels.", so the Share and Translate texts prove that the selection is trimmed.
        select(text, 0, 31);
        assertTrue(callback.onActionItemClicked(mode, new RoboMenuItem(R.id.share)));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("The hospital has solar panels.", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(callback.onActionItemClicked(mode, new RoboMenuItem(R.id.translate)));
        Intent translate = shadowOf(app).getNextStartedActivity();
        // The default dictionary is used, with the trimmed text as EXTRA_QUERY.
        assertEquals("colordict.intent.action.SEARCH", translate.getAction());
        assertEquals("The hospital has solar panels.", translate.getStringExtra("EXTRA_QUERY"));
    }

    // The chosen dictionary (Aard 2) is missing, though ColorDict is there: a dialog offers Settings.
    @Test public void translateWithoutDictionaryAppOffersSettings() {
        // commit rather than apply, so the choice is stored before the article opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("settingDictionary", "aard2.lookup").commit();
        // ColorDict is registered with an intent filter for its search action in the default
        // category, so it resolves and only the chosen dictionary is missing.
        ComponentName colorDict = new ComponentName("com.socialnmobile.colordict", "ColorDict");
        IntentFilter filter = new IntentFilter("colordict.intent.action.SEARCH");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(colorDict);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(colorDict, filter);
        // With activity checks on, only intents that resolve can be started.
        shadowOf(app).checkActivities(true);
        TextView text = openArticle();
        select(text, 0, 31);
        text.getCustomSelectionActionModeCallback().onActionItemClicked(mode, new RoboMenuItem(R.id.translate));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog replaces any launch, so no activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The positive button leads to SettingsActivity after the looper idles.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    // A blank selection neither shares nor translates.
    @Test public void blankSelectionDoesNothing() {
        TextView text = openArticle();
        // Index 3 of the level-1 text is the space after "The", so the selection trims to empty.
        select(text, 3, 4);
        ActionMode.Callback callback = text.getCustomSelectionActionModeCallback();
        callback.onActionItemClicked(mode, new RoboMenuItem(R.id.share));
        callback.onActionItemClicked(mode, new RoboMenuItem(R.id.translate));
        shadowOf(Looper.getMainLooper()).idle();
        // Neither an activity nor a dialog may follow a blank selection.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Opens art11 (others use art01) as the news list does; returns its shown level-1 text. */
    private TextView openArticle() {
        // Only the id, title and a date are filled; the text comes from the server.
        ArticleEntity article = new ArticleEntity("art11", "Hospital Gets Solar Panels",
                null, null, new Date(), 0, 0);
        Intent intent = new Intent(app, ArticleActivity.class).putExtra("article", article);
        ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        // The content text view appears only after the server's answer.
        waitUntil(() -> !texts(activity.getWindow().getDecorView(), R.id.txtContent).isEmpty());
        // findViewById returns the first txtContent, level 1's page.
        return activity.findViewById(R.id.txtContent);
    }

    private static void select(TextView text, int start, int end) {
        // Focus must be taken before the selection is set; the assertion fails the test if it is
        // refused.
        assertTrue(text.requestFocus());
        // The cast requires the shown text to be Spannable.
        Selection.setSelection((Spannable) text.getText(), start, end);
    }
}
