/*
 * Click listener that the view binder attaches to the floating button. Butter Knife's debouncing
 * base calls doClick, which opens the last read story through onFloatButtonClick.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoryFloatButtonClickListener extends DebouncingOnClickListener {
  final StoryListFragment$$ViewBinder binder;
  final StoryListFragment target;

  StoryFloatButtonClickListener(StoryListFragment$$ViewBinder binder, StoryListFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onFloatButtonClick();
  }
}
