/*
 * Scroll listener that reaches the story activity through the scroll runnable's chapter callback
 * and keeps no state of its own.
 */
package vn.pridavex.newsinlevels.activities;

import android.widget.ScrollView;

import com.melnykov.fab.ObservableScrollView;

/**
 * Reports every scroll change to the story activity through saveProgress(false).
 */
class StoryScrollListener implements ObservableScrollView.OnScrollChangedListener {
  private final StoryChapterScrollRunnable scrollTask;

  StoryScrollListener(StoryChapterScrollRunnable scrollTask) {
    this.scrollTask = scrollTask;
  }

  @Override
  public void onScrollChanged(ScrollView view, int newX, int newY, int oldX, int oldY) {
    // This runs on each scroll event, so saveProgress is called many times during a single scroll
    // gesture.
    scrollTask.chapterCallback.activity.saveProgress(false);
  }
}
