/*
 * Forwards clicks, filtered by ButterKnife's debouncing base listener, to the story detail
 * activity's onFloatButtonClick, which opens the story reader.
 */
package vn.pridavex.newsinlevels.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoryDetailFabClickListener extends DebouncingOnClickListener {
  private final StoryDetailActivity$$ViewBinder binder;
  private final StoryDetailActivity activity;

  StoryDetailFabClickListener(StoryDetailActivity$$ViewBinder binder, StoryDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFloatButtonClick();
  }
}
