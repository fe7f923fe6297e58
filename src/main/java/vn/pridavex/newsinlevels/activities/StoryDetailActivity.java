/*
 * Shows one story's details. The launch method puts the story into the intent as a "story" extra.
 * Then onCreate inflates the layout, binds the views, reads the story back, and fills the toolbar,
 * cover image and text fields. The floating button opens the reader through StoryActivity.start
 * with the same story, and the home item closes the screen.
 */
package vn.pridavex.newsinlevels.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.q;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.f_2;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.entities.StoryEntity;

/**
 * Story detail
 */
public class StoryDetailActivity extends q {

    @Bind(R.id.toolbar) public Toolbar mToolbar;

    @Bind(R.id.scrollView) public ObservableScrollView mScrollView;

    @Bind(R.id.fab) public FloatingActionButton mFloatButton;

    @Bind(R.id.imgCover) public ImageView mCoverView;

    @Bind(R.id.txtTitle) public TextView mTitleView;

    @Bind(R.id.txtAuthor) public TextView mAuthorView;

    @Bind(R.id.txtGenre) public TextView mGenreView;

    @Bind(R.id.txtLevel) public TextView mLevelView;

    @Bind(R.id.txtLength) public TextView mLengthView;

    @Bind(R.id.txtAudio) public TextView mAudioView;

    @Bind(R.id.txtDescription) public TextView mDescriptionView;

    @Bind(R.id.txtNewWords) public TextView mNewWordsView;

    private StoryEntity story;

    public static void launch(Context context, StoryEntity story) {
        Intent intent = new Intent(context, StoryDetailActivity.class);
        // StoryEntity travels as a Serializable extra, which loadStory reads back under the same
        // "story" key.
        intent.putExtra("story", story);
        context.startActivity(intent);
    }

    private void loadStory() {
        // This requires the intent to carry the extra. Without it, story is null and populateViews
        // throws on the first story call.
        story = (StoryEntity) getIntent().getSerializableExtra("story");
    }

    private void populateViews() {
        a(mToolbar);
        g().a(story.getName());
        g().a(true);
        // Ties the floating button to scrolling of the content view.
        mFloatButton.attachToScrollView(mScrollView);

        f_2.a(this).a(story.getCoverUrl())
                .a().a(0.1f)
                .a(mCoverView);
        mTitleView.setText(story.getName());
        // Each detail line joins a localized label, ": " and the story's value; for example, the
        // label "Author" with the value X gives "Author: X".
        mAuthorView.setText(getString(R.string.author) + ": " + story.getAuthor());
        mGenreView.setText(getString(R.string.genre) + ": " + story.getGenreNames());
        mLevelView.setText(getString(R.string.level) + ": " + story.getLevelName());
        mLengthView.setText(getString(R.string.length) + ": " + story.getLengthName());
        // The audio flag is shown as the localized yes or no string, not as true or false.
        mAudioView.setText(getString(R.string.audio) + ": " + (story.hasAudio() ? getString(R.string.yes)
                : getString(R.string.no)));
        mDescriptionView.setText(story.getDescription());
        // The new words go on a line under the heading, joined by ", ", so the words a and b
        // become "a, b".
        mNewWordsView.setText(getString(R.string.words_you_might_not_know) + "\n"
                + TextUtils.join(", ", story.getNewWords()));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_detail);
        // Binding must follow setContentView so the views exist, and must precede populateViews,
        // which uses them. The story must also be loaded before populating.
        ButterKnife.bind(this);
        loadStory();
        populateViews();
    }

    @OnClick(R.id.fab) public void onFloatButtonClick() {
        StoryActivity.start(this, story);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            // The home item finishes this screen and reports the event as handled. Other items go
            // to the superclass.
            case android.R.id.home:
                finish();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }
}
