/*
 * Shows a paged list of stories for a chosen level and sort type, with pull-to-refresh, a retry
 * view, and a floating button that reopens the last read story. onLazyLoad binds the views and
 * wires the listeners before the first load, and the other methods depend on that setup. The page,
 * level, sort and loading fields are shared with the listener and callback classes. loadStories
 * starts a StoryQuery, StoryLoadCallback appends the results and advances page, and the Runnable
 * passed in hides whichever indicator started the load.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ba;
import android.support.v7.widget.ci;
import android.support.v7.widget.dh;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.f;
import com.afollestad.materialdialogs.k;
import com.bumptech.glide.f_2;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.activities.StoryDetailActivity;
import vn.pridavex.newsinlevels.backend.queries.StoryByIdQuery;
import vn.pridavex.newsinlevels.backend.queries.StoryQuery;
import vn.pridavex.newsinlevels.constants.LevelNames;
import vn.pridavex.newsinlevels.entities.StoryEntity;
import vn.pridavex.newsinlevels.utils.LazyLoadFragment;
import vn.pridavex.newsinlevels.utils.RetryView;
import vn.pridavex.newsinlevels.utils.SpacingItemDecoration;

public class StoryListFragment extends LazyLoadFragment {

    @Bind(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @Bind(R.id.viewLoading)
    public View mLoadingView;

    @Bind(R.id.pgLoadMore)
    public View mLoadMoreProgress;

    @Bind(R.id.viewRetry)
    public RetryView mRetryView;

    @Bind(R.id.fab)
    public FloatingActionButton mFloatButton;

    /**
     * Set in onLazyLoad; used for the list setup, the dialogs, the preferences and image loading.
     */
    Context context;

    private LinearLayoutManager layoutManager;

    Adapter adapter;

    /**
     * Number of pages already loaded. The next request asks for page + 1, and -1 marks that an
     * empty page arrived, which makes loadMore stop.
     */
    int page = 0;

    /**
     * Chosen level; 0 matches the "all" entry at position 0 of the level dialog.
     */
    int level = 0;

    int sort = 1;

    /**
     * True while a page request is pending, so loadMore does not start a second one.
     */
    boolean loading =  false;

    public static StoryListFragment newInstance() {
        return new StoryListFragment();
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.material_indigo_500);
        mSwipeRefreshLayout.setOnRefreshListener(new StoryRefreshListener(this));
    }

    private void setupRecyclerView() {
        layoutManager = new ba(context, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        int space = d().getDimensionPixelSize(R.dimen.space);
        mRecyclerView.a(new SpacingItemDecoration(space, 2));
        adapter = new Adapter(this);
        mRecyclerView.setAdapter(adapter);
        mFloatButton.a(mRecyclerView);
    }

    private void setupRetryView() {
        mRetryView.setListener(new StoryRetryListener(this));
    }

    /**
     * The loading view stays visible until StoryHideLoadingTask runs, which happens after the
     * query either succeeds or fails.
     */
    final void showInitialLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        loadStories(new StoryHideLoadingTask(this));
    }

    /**
     * Used by pull-to-refresh and by level or sort changes. Resetting page to 0 clears an earlier
     * end-of-list marker of -1, so the first page is requested again.
     */
    final void reload() {
        page = 0;
        loading = false;
        adapter.items.clear();
        adapter.c();
        loadStories(new StoryStopRefreshingRunnable(this));
    }

    /**
     * Does nothing while a request is pending or after the end was reached (page -1). For example,
     * with page 2 and loading false it shows the progress view and requests page 3.
     */
    final void loadMore() {
        if (!loading && page >= 0) {
            mLoadMoreProgress.setVisibility(View.VISIBLE);
            loadStories(new StoryHideLoadMoreTask(this));
        }
    }

    /**
     * Built on first use and then reused, so the names are read from LevelNames only once.
     */
    private f levelDialog = null;

    private void showLevelDialog() {
        if (levelDialog == null) {
            // Entry 0 means all levels; the others are placed at their level number
            CharSequence[] names = new CharSequence[LevelNames.levels.size() + 1];
            names[0] = a(R.string.all);
            // Level keys are used directly as array indexes, so they must run from 1 up to the
            // number of levels.
            for (Map.Entry<Integer, String> item: LevelNames.levels.entrySet()) {
                names[item.getKey()] = item.getValue();
            }
            levelDialog = new k(context).a(R.string.level)
                    .a(names)
                    .a(0, new LevelSelectedListener(this))
                    .e().d(R.string.cancel).f();
        }
        levelDialog.show();
    }

    /**
     * Also built on first use; SortSelectedListener maps positions in the sortTypes array to sort
     * types.
     */
    private f sortDialog = null;

    private void showSortDialog() {
        if (sortDialog == null) {
            sortDialog = new k(context).a(R.string.sort)
                    .b(R.array.sortTypes)
                    .a(0, new SortSelectedListener(this))
                    .e()
                    .d(R.string.cancel).f();
        }
        sortDialog.show();
    }

    private void loadStories(Runnable callback) {
        loading = true;
        // The query gets page + 1, so with nothing loaded yet (page 0) it asks for page 1.
        new StoryQuery(page + 1, level, sort).setListener(new StoryLoadCallback(this, callback)).execute();
    }

    /**
     * Views are bound first because each setup step and showInitialLoading use the bound fields,
     * and the adapter must exist before the first results arrive.
     */
    @Override
    protected void onLazyLoad() {
        context = j().getContext();
        ButterKnife.bind(this, j());
        b(true);
        setupSwipeRefresh();
        setupRecyclerView();
        setupRetryView();
        showInitialLoading();
    }

    @Override
    public View a(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_story_list, container, false);
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.story_list, menu);
    }

    @Override
    public boolean a(MenuItem item) {
        boolean ret = true;
        switch(item.getItemId()) {
            case R.id.level:
                showLevelDialog();
                break;
            case R.id.sort:
                showSortDialog();
                break;
            default:
                ret = super.a(item);
                break;
        }
        return ret;
    }
    
    /**
     * Reads the story id saved under lastReadStoryId, falling back to a fixed default id when none
     * is saved. StoryOpenCallback hides the loading view again afterwards.
     */
    @OnClick(R.id.fab)
    public void onFloatButtonClick() {
        mLoadingView.setVisibility(View.VISIBLE);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String storyId = preferences.getString("lastReadStoryId", "96G6iqH0Pv");
        new StoryByIdQuery(storyId).setListener(new StoryOpenCallback(this)).execute();
    }

    /**
     * Keeps the loaded stories in items, which StoryLoadCallback appends to and reload clears.
     * Binding a row near the end triggers the next page.
     */
    public static class Adapter extends ci<Adapter.ViewHolder> {

        final StoryListFragment fragment;

        public Adapter(StoryListFragment fragment) {
            super();
            this.fragment = fragment;
        }

        List<StoryEntity> items = new ArrayList<>();

        @Override
        public int a() {
            return items.size();
        }

        @Override
        public void a(ViewHolder holder, int position) {
            // Start fetching the next page shortly before the end is reached
            if (position > a() - 5) {
                fragment.loadMore();
            }
            StoryEntity story = getItem(position);
            f_2.b(fragment.context)
                    .a(story.getCoverUrl())
                    .a()
                    .a(0.1f)
                    .a(holder.mCoverView);
            holder.mTitleView.setText(story.getName());
            holder.mLevelView.setText(story.getLevelLabel());
            holder.mAudioView.setVisibility(story.hasAudio() ? View.VISIBLE : View.GONE);
            // Concatenating with the empty string makes this call use the CharSequence overload of
            // setText.
            holder.mWatchCountView.setText("" + story.getWatchCount());
            holder.mLoveCountView.setText("" + story.getLoveCount());
        }

        @Override
        public ViewHolder a(ViewGroup parent, int viewType) {
            return createViewHolder(parent, viewType);
        }

        public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_story_item, parent, false);
            return new ViewHolder(this, view);
        }

        public StoryEntity getItem(int position) {
            return items.get(position);
        }

        /**
         * The whole row is the click target; a click passes adapter.getItem(d()) to
         * StoryDetailActivity.launch.
         */
        public class ViewHolder extends dh implements View.OnClickListener {

            final Adapter adapter;

            @Bind(R.id.imgCover)
            public ImageView mCoverView;

            @Bind(R.id.txtTitle)
            public TextView mTitleView;

            @Bind(R.id.txtLevel)
            public TextView mLevelView;

            @Bind(R.id.imgAudio)
            public ImageView mAudioView;

            @Bind(R.id.txtWatchCount)
            public TextView mWatchCountView;

            @Bind(R.id.txtLoveCount)
            public TextView mLoveCountView;

            public ViewHolder(Adapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                view.setOnClickListener(this);
                ButterKnife.bind(this, view);
            }

            @Override
            public void onClick(View view) {
                StoryDetailActivity.launch(adapter.fragment.context, adapter.getItem(d()));
            }
        }
    }
}
