/*
 * On a retry request, calls the article activity's loadContent once more.
 */
package vn.pridavex.newsinlevels.activities;

import vn.pridavex.newsinlevels.utils.RetryListener;

class ArticleRetryCallback implements RetryListener {
  private final ArticleActivity activity;

  ArticleRetryCallback(ArticleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRetry() {
    activity.loadContent();
  }
}
