/*
 * On retry, reloads the chapter whose number the activity holds, so a failed load is attempted
 * again for that same chapter.
 */
package vn.pridavex.newsinlevels.activities;

import vn.pridavex.newsinlevels.utils.RetryListener;

class StoryRetryCallback implements RetryListener {
  private final StoryActivity activity;

  StoryRetryCallback(StoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRetry() {
    activity.loadChapter(activity.chapterNumber);
  }
}
