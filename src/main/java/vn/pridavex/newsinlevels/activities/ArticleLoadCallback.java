/*
 * Receives the article's level contents from a query. It either shows them in the activity's
 * pager, or, on error, hides the loading view and passes the code and message to the retry view.
 */
package vn.pridavex.newsinlevels.activities;

import android.view.View;

import java.util.List;

import vn.pridavex.newsinlevels.backend.queries.ResultListener;
import vn.pridavex.newsinlevels.entities.ArticleContentEntity;

class ArticleLoadCallback implements ResultListener {
  private final ArticleActivity activity;

  ArticleLoadCallback(ArticleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(int code, String message) {
    activity.mLoadingView.setVisibility(View.GONE);
    activity.mRetryView.showError(code, message);
  }

  @Override
  public void onSuccess(Object object) {
    // This cast is unchecked, so the query must deliver a List of ArticleContentEntity.
    showContents((List<ArticleContentEntity>) object);
  }

  public void showContents(List<ArticleContentEntity> contents) {
    activity.pagerAdapter.chapters = contents;
    activity.pagerAdapter.c();
    activity.mTabLayout.setViewPager(activity.mViewPager);
    activity.mLoadingView.setVisibility(View.GONE);
    // The floating button appears only once contents are shown, not on error.
    activity.mFloatButton.setVisibility(View.VISIBLE);
  }
}
