/*
 * Looks up ArticleListFragment's refresh layout, list, loading view, load-more progress and retry
 * view by id in the given source and stores them in its fields; unbind sets every one of those
 * fields back to null.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.view.View;

import butterknife.ButterKnife;

import vn.pridavex.newsinlevels.R;

public class ArticleListFragment$$ViewBinder implements ButterKnife.ViewBinder<ArticleListFragment> {
  @Override public void bind(ButterKnife.Finder finder, final ArticleListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    // The loading and load-more fields are plain View, so the found view is stored without
    // castView; the other three are cast and fail with the quoted description if the type does not
    // match.
    view = finder.findRequiredView(source, R.id.viewLoading, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.pgLoadMore, "field 'mLoadMoreProgress'");
    target.mLoadMoreProgress = view;
    view = finder.findRequiredView(source, R.id.viewRetry, "field 'mRetryView'");
    target.mRetryView = finder.castView(view, R.id.viewRetry, "field 'mRetryView'");
  }

  @Override public void unbind(ArticleListFragment target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadMoreProgress = null;
    target.mRetryView = null;
  }
}
