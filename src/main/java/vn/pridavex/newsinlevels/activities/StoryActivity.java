/*
 * Shows a story chapter by chapter and remembers how far the reader got. onCreate reads the
 * StoryEntity extra, stores its id as the last read story, and restores saved progress into
 * chapterNumber and scrollPosition. setupViews then loads that chapter through an asynchronous
 * query whose callback fills the views. Reading progress is packed into one int per story:
 * (chapter - 1) * 10000 plus a scroll fraction in ten-thousandths. saveProgress writes it and
 * restoreProgress reads it. Stories with audio also get a YouTube player fragment, toggled by the
 * floating button.
 */
package vn.pridavex.newsinlevels.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;
import com.parse.ParseQuery;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.backend.EventTracker;
import vn.pridavex.newsinlevels.counter.IncrementCommand;
import vn.pridavex.newsinlevels.backend.queries.StoryContentQuery;
import vn.pridavex.newsinlevels.entities.StoryChapter;
import vn.pridavex.newsinlevels.entities.StoryEntity;
import vn.pridavex.newsinlevels.utils.RetryView;
import vn.pridavex.newsinlevels.utils.YouTubePlayerFragment;

@SuppressWarnings("ConstantConditions")
public class StoryActivity extends android.support.v7.app.q {
    Context context;
    @Bind(R.id.txtContent) public TextView mContentView;
    @Bind(R.id.fab) public FloatingActionButton mFloatButton;
    @Bind(R.id.viewLoading) public View mLoadingView;
    @Bind(R.id.txtNext) public TextView mNextView;
    @Bind(R.id.playerView) public View mPlayerView;
    @Bind(R.id.viewRetry) public RetryView mRetryView;
    @Bind(R.id.scrollView) public ObservableScrollView mScrollView;
    @Bind(R.id.txtTitle) public TextView mTitleView;
    @Bind(R.id.toolbar) public Toolbar mToolbar;
    /**
     * Starts at 1, but restoreProgress overwrites it before the first load.
     */
    int chapterNumber = 1;
    StoryChapter chapter;
    private com.afollestad.materialdialogs.f chapterDialog;
    boolean scrollListenerAttached = false;
    /**
     * Holds the latest chapter query so that a newer load can cancel it.
     */
    private ParseQuery query;
    Menu menu;
    StoryEntity story;
    /**
     * Packed position: chapter 3 at 25% down is (3 - 1) * 10000 + 2500 = 22500.
     */
    private int progress;
    /**
     * Scroll offset within the chapter, in ten-thousandths of the content view's height.
     */
    int scrollPosition;
    /**
     * Only created for stories with audio, so it can be null.
     */
    private YouTubePlayerFragment playerFragment;

    void loadChapter(int chapterNumber) {
        if (story.hasAudio()) {
            if (playerFragment != null && playerFragment.h()) {
                hidePlayer();
            }
            mFloatButton.a(true);
        }
        mLoadingView.setVisibility(View.VISIBLE);
        mFloatButton.setVisibility(View.GONE);
        this.chapterNumber = chapterNumber;
        // Clears the previous chapter's text so it does not show while the new one loads.
        mTitleView.setText("");
        mContentView.setText("");
        mNextView.setText("");

        if (query != null) {
            // Cancels a query still pending for an earlier chapter, so only the latest request
            // stays live.
            query.cancel();
        }
        query = new StoryContentQuery(story.getId(), chapterNumber)
            .setListener(new StoryChapterCallback(this))
            .execute();
    }

    public static void start(Context context, StoryEntity story) {
        Intent intent = new Intent(context, StoryActivity.class);
        intent.putExtra("story", story);
        context.startActivity(intent);
    }

    /**
     * force skips the movement test; home and back pass true, so leaving the screen always writes.
     */
    void saveProgress(boolean force) {
        int oldPos = this.scrollPosition;
        int range = mContentView.getHeight();
        int scrollY = mScrollView.getScrollY();
        // Fraction of the content height scrolled, in ten-thousandths: scrollY 300 over a view
        // 1200 high gives 0.25 * 10000 = 2500.
        int newPos = (int) (1f * scrollY / range * 10000);
        // Without force, this writes only when the position has moved at least 100 units, one
        // percent of the content height, from the last saved value. A new value of 2500 after 2450
        // is skipped; after 2400 it is written.
        if (!force && !(newPos - 100 >= oldPos || oldPos >= newPos + 100)) {
            return;
        }
        scrollPosition = newPos;
        progress = (chapterNumber - 1) * 10000 + scrollPosition;
        // commit writes synchronously, so the value is stored before a following finish.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(progressKey(), progress)
            .commit();
    }

    private void readStory() {
        story = (StoryEntity) getIntent().getSerializableExtra("story");
    }

    private void saveLastRead() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("lastReadStoryId", story.getId())
            .apply();
    }

    private void setupViews() {
        a(mToolbar);
        g().a(story.getName());
        g().a(true);
        if (story.hasAudio()) {
            playerFragment = YouTubePlayerFragment.findOrAdd(f());
        }
        mRetryView.setListener(new StoryRetryCallback(this));
        // Loads chapterNumber as restored, so the reader reopens at the saved chapter.
        loadChapter(chapterNumber);
        new IncrementCommand("Story", "watchCount", story.getId()).execute();
        EventTracker.trackReadStory(story.getLevelId());
    }

    private String progressKey() {
        return "storyProgress_" + story.getId();
    }

    private void restoreProgress() {
        progress = PreferenceManager.getDefaultSharedPreferences(context)
            .getInt(progressKey(), 0);
        // Unpacks progress: 22500 gives chapter 22500 / 10000 + 1 = 3 and position 22500 % 10000 =
        // 2500. A missing key gives 0, which means chapter 1 at the top.
        chapterNumber = progress / 10000 + 1;
        scrollPosition = progress % 10000;
    }

    @OnClick(R.id.txtNext)
    public void onNextChapterClick() {
        loadChapter(chapterNumber + 1);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        context = this;
        ButterKnife.bind(this);
        // readStory must come before saveLastRead and restoreProgress, which key on the story id.
        // restoreProgress must come before setupViews so the first load uses the restored chapter.
        readStory();
        saveLastRead();
        restoreProgress();
        setupViews();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.story, menu);
        this.menu = menu;
        SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isLoved = spf.getBoolean("love_" + story.getId(), false);
        if (isLoved) {
            menu.removeItem(R.id.love);
        }
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                saveProgress(true);
                finish();
                break;
            case R.id.love:
                onLoveClick();
                break;
            case R.id.chapter:
                showChapterPicker();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void showChapterPicker() {
        if (chapterDialog == null) {
            // One label per chapter, Chapter 1 to Chapter N for N = getChapterCount(), with the
            // string resource as prefix.
            CharSequence[] items = new CharSequence[story.getChapterCount()];

            for (int i = 0; i < items.length; i++) {
                items[i] = getString(R.string.chapter) + " " + (i + 1);
            }
            // The dialog is built once and cached, so its preselected index comes from
            // chapterNumber at the first opening.
            chapterDialog = new com.afollestad.materialdialogs.k(context)
                .a(R.string.chapter)
                .a(items)
                .a(chapterNumber - 1, new StoryChapterSelectListener(this))
                .e()
                .d(R.string.cancel)
                .f();
        }
        chapterDialog.show();
    }

    private void onLoveClick() {
        new IncrementCommand("Story", "loveCount", story.getId())
            .setListener(new StoryFavoriteCallback(this))
            .execute();
        // menu is set by onCreateOptionsMenu before any item can be chosen.
        menu.findItem(R.id.love).setVisible(false);
    }

    public void showPlayer() {
        mPlayerView.setVisibility(View.VISIBLE);
        playerFragment.playVideo(chapter.getVideoUrl(),true);
        mFloatButton.setImageResource(R.drawable.ic_cancel);
    }

    public void hidePlayer() {
        playerFragment.pauseIfPlaying();
        mFloatButton.setImageResource(R.drawable.ic_play);
        mPlayerView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (playerFragment == null || !playerFragment.exitFullscreen()) {
            // Leaving by back writes progress as the home button does.
            saveProgress(true);
            super.onBackPressed();
        }
    }

    @OnClick(R.id.fab)
    public void onPlayButtonClick() {
        // Toggles on the player view's visibility: GONE shows and plays, while any other state
        // pauses and hides.
        if (mPlayerView.getVisibility() == View.GONE) {
            showPlayer();
        } else {
            hidePlayer();
        }
    }
}
