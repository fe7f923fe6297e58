/*
 * Handles the result of marking the open article as a favorite. On success it removes the love
 * menu item, stores a "love_" plus article id flag in default preferences, and shows a success
 * toast. On failure it shows the item again with a network error toast.
 */
package vn.pridavex.newsinlevels.activities;

import android.preference.PreferenceManager;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.counter.CommandListener;
import vn.pridavex.newsinlevels.utils.ToastUtils;

class ArticleFavoriteCallback implements CommandListener {
  private final ArticleActivity activity;

  ArticleFavoriteCallback(ArticleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    activity.menu.removeItem(R.id.love);
    // The key joins "love_" and the id, so an article with id 42 is stored under "love_42" with
    // the value true.
    PreferenceManager.getDefaultSharedPreferences(activity.context)
        .edit().putBoolean("love_" + activity.article.getId(), true).apply();
    ToastUtils.showToast(activity.context, R.string.success);
  }

  @Override
  public void onError(int code, String message) {
    // Makes the love item visible again so the user can make another attempt.
    activity.menu.findItem(R.id.love).setVisible(true);
    ToastUtils.showToast(activity.context, R.string.error_please_check_network_and_try_again);
  }
}
