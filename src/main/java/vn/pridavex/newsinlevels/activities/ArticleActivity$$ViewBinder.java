/*
 * Binds the article screen's views to ArticleActivity fields. bind looks up each view by resource
 * id in source, casts it to the field's type, stores it, and attaches a click listener to the fab.
 * unbind clears the same fields. Bind must run after the layout is set, since every lookup expects
 * its view to exist.
 */
package vn.pridavex.newsinlevels.activities;

import android.view.View;

import butterknife.ButterKnife;

import vn.pridavex.newsinlevels.R;

public class ArticleActivity$$ViewBinder implements ButterKnife.ViewBinder<ArticleActivity> {
  @Override public void bind(final ButterKnife.Finder finder, final ArticleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // mLoadingView and mPlayerView are plain View fields, so the found view is stored without a
    // cast.
    target.mLoadingView = finder.findRequiredView(source, R.id.viewLoading, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.viewRetry, "field 'mRetryView'");
    target.mRetryView = finder.castView(view, R.id.viewRetry, "field 'mRetryView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'mFloatButton' and method 'onPlayButtonClick'");
    target.mFloatButton = finder.castView(view, R.id.fab, "field 'mFloatButton'");
    view.setOnClickListener(new ArticlePlayClickListener(this, target));
    target.mPlayerView = finder.findRequiredView(source, R.id.playerView, "field 'mPlayerView'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(ArticleActivity target) {
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLoadingView = null;
    target.mRetryView = null;
    target.mFloatButton = null;
    target.mPlayerView = null;
  }
}
