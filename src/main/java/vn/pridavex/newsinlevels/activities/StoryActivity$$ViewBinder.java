/*
 * Binds the story screen's views to StoryActivity fields by resource id, casting each to its field
 * type. It also attaches click listeners to the next-chapter text and the play button. unbind
 * nulls each of the nine fields that bind set. The layout must already be inflated, since each
 * lookup is for a required view.
 */
package vn.pridavex.newsinlevels.activities;

import android.view.View;

import butterknife.ButterKnife;

import vn.pridavex.newsinlevels.R;

public class StoryActivity$$ViewBinder implements ButterKnife.ViewBinder<StoryActivity> {
  @Override public void bind(final ButterKnife.Finder finder, final StoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.txtTitle, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.txtContent, "field 'mContentView'");
    view = finder.findRequiredView(source, R.id.txtNext, "field 'mNextView' and method 'onNextChapterClick'");
    target.mNextView = finder.castView(view, R.id.txtNext, "field 'mNextView'");
    // The listener goes on the same view found for mNextView, whose description names
    // onNextChapterClick.
    view.setOnClickListener(new StoryNextChapterListener(this, target));
    // Plain View fields need no cast.
    target.mLoadingView = finder.findRequiredView(source, R.id.viewLoading, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.viewRetry, "field 'mRetryView'");
    target.mRetryView = finder.castView(view, R.id.viewRetry, "field 'mRetryView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'mFloatButton' and method 'onPlayButtonClick'");
    target.mFloatButton = finder.castView(view, R.id.fab, "field 'mFloatButton'");
    // The fab gets its own listener, and its description names onPlayButtonClick.
    view.setOnClickListener(new StoryPlayClickListener(this, target));
    target.mPlayerView = finder.findRequiredView(source, R.id.playerView, "field 'mPlayerView'");
  }

  @Override public void unbind(StoryActivity target) {
    // Releases the view references so the activity keeps none after unbinding.
    target.mToolbar = null;
    target.mScrollView = null;
    target.mTitleView = null;
    target.mContentView = null;
    target.mNextView = null;
    target.mLoadingView = null;
    target.mRetryView = null;
    target.mFloatButton = null;
    target.mPlayerView = null;
  }
}
