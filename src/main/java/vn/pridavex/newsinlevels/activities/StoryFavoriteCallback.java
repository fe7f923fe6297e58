/*
 * Handles the result of favoriting the open story. On success it removes the love menu item,
 * stores a "love_" plus story id flag in default preferences, and shows a success toast. On
 * failure it shows the item again with a network error toast.
 */
package vn.pridavex.newsinlevels.activities;

import android.preference.PreferenceManager;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.counter.CommandListener;
import vn.pridavex.newsinlevels.utils.ToastUtils;

class StoryFavoriteCallback implements CommandListener {
  private final StoryActivity activity;

  StoryFavoriteCallback(StoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    activity.menu.removeItem(R.id.love);
    // The key joins "love_" and the story id, so id 7 is stored as "love_7" with the value true.
    PreferenceManager.getDefaultSharedPreferences(activity.context)
        .edit().putBoolean("love_" + activity.story.getId(), true).apply();

    ToastUtils.showToast(activity.context, R.string.success);
  }

  @Override
  public void onError(int code, String message) {
    // Makes the love item visible again so another attempt can be made.
    activity.menu.findItem(R.id.love).setVisible(true);
    ToastUtils.showToast(activity.context, R.string.error_please_check_network_and_try_again);
  }
}
