/*
 * Restores the saved reading position in a chapter. On its first run, for stories with audio, it
 * also attaches the floating button to the scroll view with a listener that saves progress.
 */
package vn.pridavex.newsinlevels.activities;

class StoryChapterScrollRunnable implements Runnable {
  final StoryChapterCallback chapterCallback;

  StoryChapterScrollRunnable(StoryChapterCallback chapterCallback) {
    this.chapterCallback = chapterCallback;
  }

  @Override
  public void run() {
    // scroll progress is stored in ten-thousandths of the content height
    int to = (int) (chapterCallback.activity.scrollPosition / 10000.0F * chapterCallback.activity.mContentView.getHeight());
    // For example, a scrollPosition of 2500 with a content height of 4000 px scrolls to 1000 px.
    chapterCallback.activity.mScrollView.smoothScrollTo(0, to);
    if (!chapterCallback.activity.scrollListenerAttached) {
      // The flag is set even without audio, so later chapter loads never attach a second listener.
      chapterCallback.activity.scrollListenerAttached = true;
      if (chapterCallback.activity.story.hasAudio()) {
        chapterCallback.activity.mFloatButton.attachToScrollView(chapterCallback.activity.mScrollView, null,
            new StoryScrollListener(this));
      }
    }
  }
}
