/*
 * Loads the chapter picked from a dialog list, unless it is the chapter already open.
 */
package vn.pridavex.newsinlevels.activities;

import android.view.View;

class StoryChapterSelectListener implements com.afollestad.materialdialogs.q {
  private final StoryActivity activity;

  StoryChapterSelectListener(StoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean a(com.afollestad.materialdialogs.f dialog, View itemView, int position, CharSequence text) {
    boolean handled = false;
    // position starts from 0, while chapter is from 1
    int selectedChapter = position + 1;
    // For example, position 2 selects chapter 3. If chapter 3 is already open, nothing loads and
    // false is returned.
    if (selectedChapter != activity.chapterNumber) {
      activity.loadChapter(selectedChapter);
      handled = true;
    }
    return handled;
  }
}
