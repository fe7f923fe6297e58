/*
 * Shows one article. onCreate inflates the layout, binds the views and reads the ArticleEntity
 * passed by start. setupViews then builds the tabbed pager, attaches the page and retry listeners,
 * and fetches the content through an asynchronous query whose callback lives in another class. The
 * floating button toggles an embedded YouTube player that plays the video of the current tab's
 * content, and back first lets that player leave fullscreen. The love menu item sends a loveCount
 * increment and hides itself; it is removed when the menu is created if preferences hold love_<id>
 * as true.
 */
package vn.pridavex.newsinlevels.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.backend.EventTracker;
import vn.pridavex.newsinlevels.counter.IncrementCommand;
import vn.pridavex.newsinlevels.backend.queries.ArticleContentQuery;
import vn.pridavex.newsinlevels.entities.ArticleContentEntity;
import vn.pridavex.newsinlevels.entities.ArticleEntity;
import vn.pridavex.newsinlevels.utils.RetryView;
import vn.pridavex.newsinlevels.utils.YouTubePlayerFragment;

public class ArticleActivity extends android.support.v7.app.q {
    /**
     * Set in onCreate and used to reach the default preferences in onCreateOptionsMenu.
     */
    Context context;
    @Bind(R.id.tabLayout) public SmartTabLayout mTabLayout;

    @Bind(R.id.toolbar) public Toolbar mToolbar;

    @Bind(R.id.viewPager) public ViewPager mViewPager;

    @Bind(R.id.viewLoading) public View mLoadingView;

    @Bind(R.id.viewRetry) public RetryView mRetryView;
    //Bottom Floating Play button
    @Bind(R.id.fab) public FloatingActionButton mFloatButton;
    ArticleEntity article;
    YouTubePlayerFragment playerFragment;
    Menu menu;
    ArticlePagerAdapter pagerAdapter;
    @Bind(R.id.playerView)
    public View mPlayerView;

    /**
     * Passes the entity as a Serializable extra under "article", the key that readArticle reads
     * back.
     */
    public static void start(Context context, ArticleEntity article) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("article", article);
        context.startActivity(intent);
    }

    @OnClick(R.id.fab)
    public void onPlayButtonClick() {
        // Toggles on the player view's visibility: GONE shows the player and plays, while any
        // other state pauses and hides it.
        if (mPlayerView.getVisibility() == View.GONE) {
            showPlayer();
        } else {
            hidePlayer();
        }
    }

    private void readArticle() {
        article = (ArticleEntity) getIntent().getSerializableExtra("article");
        d.a.a_2.a("articleEntity: %s", article);
    }

    private void setupViews() {
        mToolbar.setTitle(article.getTitle());
        a(mToolbar);
        g().a(true);
        // The player fragment is always set here, so hidePlayer and showPlayer never see it null in
        // this class.
        playerFragment = YouTubePlayerFragment.findOrAdd(f());
        pagerAdapter = new ArticlePagerAdapter(this);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setOnPageChangeListener(new ArticlePageChangeListener(this));
        mRetryView.setListener(new ArticleRetryCallback(this));
        loadContent();
        // Increments the article's watchCount each time setupViews runs, which is once per
        // onCreate.
        new IncrementCommand("Article", "watchCount", article.getId()).execute();
        EventTracker.trackReadArticle();
    }

    private void loveArticle() {
        new IncrementCommand("Article", "loveCount", article.getId())
            .setListener(new ArticleFavoriteCallback(this))
            .execute();
        // menu is set in onCreateOptionsMenu, which runs before any item can be selected, so it is
        // not null here.
        menu.findItem(R.id.love).setVisible(false);
    }

    final void loadContent() {
        // Shows the loading view and hides the play button until the load callback answers.
        mLoadingView.setVisibility(View.VISIBLE);
        mFloatButton.setVisibility(View.GONE);
        new ArticleContentQuery(article.getId())
            .setListener(new ArticleLoadCallback(this))
            .execute();
    }

    @Override public void onBackPressed() {
        // When exitFullscreen returns true, the back press is consumed and the activity stays
        // open.
        if (playerFragment == null || !playerFragment.exitFullscreen()) {
            super.onBackPressed();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        // Views are bound before readArticle and setupViews, because setupViews uses both the
        // bound fields and the article.
        ButterKnife.bind(this);
        context = this;
        readArticle();
        setupViews();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.article, menu);
        this.menu = menu;
        SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(context);
        // The key joins love_ with the article id, so an id of abc reads love_abc.
        boolean isLoved = spf.getBoolean("love_" + article.getId(), false);
        if (isLoved) {
            menu.removeItem(R.id.love);
        }
        return true;
    }

    final ArticleContentEntity currentContent() {
        // Maps the pager's current tab index to its chapter, so the player follows the tab being
        // viewed.
        return pagerAdapter.getChapter(mViewPager.getCurrentItem());
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.love:
                loveArticle();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    public void showPlayer() {
        mPlayerView.setVisibility(View.VISIBLE);
        playerFragment.playVideo(currentContent().getYouTubeId(),true);
        mFloatButton.setImageResource(R.drawable.ic_cancel);
    }

    public void hidePlayer() {
        // Pauses before hiding so playback does not go on behind the hidden view.
        playerFragment.pauseIfPlaying();
        mFloatButton.setImageResource(R.drawable.ic_play);
        mPlayerView.setVisibility(View.GONE);
    }
}
