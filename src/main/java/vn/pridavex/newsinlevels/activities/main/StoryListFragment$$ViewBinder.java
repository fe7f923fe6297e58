/*
 * Butter Knife view binder for StoryListFragment. bind looks up each required view by id in the
 * inflated layout, casts it where the field type needs it, and stores it on the fragment; unbind
 * sets the same six fields back to null. The floating button also gets a click listener that calls
 * onFloatButtonClick.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import vn.pridavex.newsinlevels.R;

public class StoryListFragment$$ViewBinder implements ViewBinder<StoryListFragment> {
  @Override public void bind(final Finder finder, final StoryListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.viewLoading, "field 'mLoadingView'");
    // No cast is needed here because the field is a plain View.
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.pgLoadMore, "field 'mLoadMoreProgress'");
    target.mLoadMoreProgress = view;
    view = finder.findRequiredView(source, R.id.viewRetry, "field 'mRetryView'");
    target.mRetryView = finder.castView(view, R.id.viewRetry, "field 'mRetryView'");
    // The description names both the field and the click method, so an error for a missing fab
    // view reports both.
    view = finder.findRequiredView(source, R.id.fab, "field 'mFloatButton' and method 'onFloatButtonClick'");
    target.mFloatButton = finder.castView(view, R.id.fab, "field 'mFloatButton'");
    view.setOnClickListener(
      new StoryFloatButtonClickListener(this, target));
  }

  @Override public void unbind(StoryListFragment target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadMoreProgress = null;
    target.mRetryView = null;
    target.mFloatButton = null;
  }
}
