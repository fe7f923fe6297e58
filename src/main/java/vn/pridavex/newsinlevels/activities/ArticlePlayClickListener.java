/*
 * Forwards clicks, filtered by ButterKnife's debouncing base listener, to the article activity's
 * onPlayButtonClick.
 */
package vn.pridavex.newsinlevels.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticlePlayClickListener extends DebouncingOnClickListener {
  private final ArticleActivity$$ViewBinder binder;
  private final ArticleActivity activity;

  ArticlePlayClickListener(ArticleActivity$$ViewBinder binder, ArticleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onPlayButtonClick();
  }
}
