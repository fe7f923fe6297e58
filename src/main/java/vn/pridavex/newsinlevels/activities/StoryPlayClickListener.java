/*
 * Forwards clicks, filtered by ButterKnife's debouncing base listener, to the story activity's
 * onPlayButtonClick.
 */
package vn.pridavex.newsinlevels.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoryPlayClickListener extends DebouncingOnClickListener {
  private final StoryActivity$$ViewBinder binder;
  private final StoryActivity activity;

  StoryPlayClickListener(StoryActivity$$ViewBinder binder, StoryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onPlayButtonClick();
  }
}
