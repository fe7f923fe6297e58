/*
 * Shows a paged, pull-to-refresh list of articles and opens ArticleActivity for a tapped one.
 * onLazyLoad binds the views, wires the swipe refresh, list and retry listeners, then starts the
 * first fetch. Every fetch goes through fetchPage, which marks loading and runs an ArticleQuery
 * whose ArticleLoadCallback is handed a runnable chosen by the caller. The fragment, the adapter
 * and its holders share page, loading, context and the adapter's items list. Binding rows near the
 * end of the list requests the next page, while refresh resets that state and clears the items
 * before fetching again.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.activities.ArticleActivity;
import vn.pridavex.newsinlevels.entities.ArticleEntity;
import vn.pridavex.newsinlevels.backend.queries.ArticleQuery;
import vn.pridavex.newsinlevels.utils.LazyLoadFragment;
import vn.pridavex.newsinlevels.utils.RetryView;
import vn.pridavex.newsinlevels.utils.SpacingItemDecoration;

public class ArticleListFragment extends LazyLoadFragment {

    /**
     * Set from the view in onLazyLoad; the adapter uses it for Glide and for starting
     * ArticleActivity, so rows must not be bound before that.
     */
    Context context;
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

    /**
     * Zero after refresh, so the first request asks ArticleQuery for page 1; a negative value
     * makes loadNextPage stop requesting.
     */
    int page = 0;
    /**
     * True from the start of a fetch; loadNextPage does nothing while it is set, so binds near the
     * end don't start overlapping requests.
     */
    boolean loading = false;
    private LinearLayoutManager layoutManager;
    Adapter adapter;

    public static ArticleListFragment newInstance() {
        return new ArticleListFragment();
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.material_indigo_500);
        mSwipeRefreshLayout.setOnRefreshListener(new ArticleRefreshListener(this));
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);

        int space = getResources().getDimensionPixelSize(R.dimen.space);
        mRecyclerView.a(new SpacingItemDecoration(space));
        adapter = new Adapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void setupRetryView() {
        mRetryView.setListener(new ArticleRetryListener(this));
    }

    final void showInitialLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        fetchPage(new ArticleHideLoadingTask(this));
    }

    /**
     * Resets page and loading before clearing the items, so a pull-to-refresh starts from the
     * first page even if a load was still running; the StopRefreshingRunnable is handed to the
     * callback of the new fetch.
     */
    final void refresh() {
        page = 0;
        loading = false;
        adapter.items.clear();
        adapter.c();
        fetchPage(new StopRefreshingRunnable(this));
    }

    final void loadNextPage() {
        if (!loading && page >= 0) {
            mLoadMoreProgress.setVisibility(View.VISIBLE);
            fetchPage(new ArticleHideLoadMoreTask(this));
        }
    }

    /**
     * Sets loading before executing so loadNextPage ignores binds during the request; the query
     * asks for page + 1, e.g. page 2 when page is 1.
     */
    private void fetchPage(Runnable onComplete) {
        loading = true;
        new ArticleQuery(page + 1).setListener(new ArticleLoadCallback(this, onComplete)).execute();
    }

    @Override
    protected void onLazyLoad() {
        // Context and view binding must come first, since the setup methods and the adapter use
        // both.
        context = getView().getContext();
        ButterKnife.bind(this, getView());
        setupSwipeRefresh();
        setupRecyclerView();
        setupRetryView();
        showInitialLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_article_list, container, false);
    }

    public static class Adapter extends RecyclerView.Adapter {
        final ArticleListFragment fragment;
        List items = new ArrayList();
        /**
         * Formats the posted time as abbreviated month, two-digit day, year and 24-hour time, in
         * the default locale.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm");

        public Adapter(ArticleListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return newViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindArticle((ViewHolder) holder, position);
        }

        public void bindArticle(ViewHolder holder, int position) {
            // Request the next page when binding one of the last few items
            if (position > getItemCount() - 5) {
                // With 20 items, positions 16 to 19 qualify, since each is greater than 15;
                // loadNextPage's own checks keep these repeated calls from starting duplicate
                // fetches.
                fragment.loadNextPage();
            }
            ArticleEntity article = getArticle(position);

            Glide.with(fragment.context).load(article.getImageUrl()).a().a(0.1f).into(holder.mImageView);
            holder.mTitleView.setText(article.getTitle());
            holder.mDateView.setText(dateFormat.format(article.getPostedTime()));
            // Concatenation turns the count into a string for setText.
            holder.mWatchCountView.setText("" + article.getWatchCount());
            holder.mLoveCountView.setText("" + article.getLoveCount());
        }

        public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_article_item, parent, false);
            return new ViewHolder(this, view);
        }

        public ArticleEntity getArticle(int position) {
            // Casts from the raw list, so items must hold only ArticleEntity objects.
            return (ArticleEntity) items.get(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            final Adapter adapter;

            @Bind(R.id.imgView)
            public ImageView mImageView;
            @Bind(R.id.txtTitle)
            public TextView mTitleView;
            @Bind(R.id.txtDate)
            public TextView mDateView;
            @Bind(R.id.txtWatchCount)
            public TextView mWatchCountView;
            @Bind(R.id.txtLoveCount)
            public TextView mLoveCountView;

            public ViewHolder(Adapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                // The holder is its own click listener, and ButterKnife fills its fields before
                // any bind uses them.
                view.setOnClickListener(this);
                ButterKnife.bind(this, view);
            }

            @Override
            public void onClick(View view) {
                // Reads the article back through the adapter and opens ArticleActivity with the
                // fragment's context.
                ArticleEntity article = adapter.getArticle(d());
                ArticleActivity.start(adapter.fragment.context, article);
            }
        }
    }
}
