/*
 * Receives a loaded story chapter and fills the story screen. It stores the chapter, sets the
 * title and text, posts a scroll restore, shows or hides the next-chapter link, and reveals the
 * play button when the story has audio. On error it hides the loading view and shows the code and
 * message in the retry view.
 */
package vn.pridavex.newsinlevels.activities;

import android.view.View;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.backend.queries.ResultListener;
import vn.pridavex.newsinlevels.entities.StoryChapter;

class StoryChapterCallback implements ResultListener {
  final StoryActivity activity;

  StoryChapterCallback(StoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(int code, String message) {
    activity.mLoadingView.setVisibility(View.GONE);
    activity.mRetryView.showError(code, message);
  }

  @Override
  public void onSuccess(Object object) {
    showChapter((StoryChapter) object);
  }

  public void showChapter(StoryChapter chapter) {
    activity.chapter = chapter;
    // Title reads e.g. "Chapter 3: name" using chapterNumber, which is 1-based.
    String title = String.format("%s %d: %s",
        activity.getString(R.string.chapter),
        activity.chapterNumber,
        activity.chapter.getTitle());
    activity.mTitleView.setText(title);
    activity.mContentView.setText(activity.chapter.getContent());
    // Posted so that the scroll runs after the new text is laid out, when the content view's
    // height reflects it.
    activity.mContentView.post(new StoryChapterScrollRunnable(this));
    // For example, chapter number 4 of 5 shows the link labelled with chapterNumber + 1, here 5,
    // while number 5 of 5 hides it.
    if (activity.chapter.getNumber() < activity.story.getChapterCount()) {
      activity.mNextView.setVisibility(View.VISIBLE);
      String nextLabel =
          String.format("%s %d >>", activity.getString(R.string.chapter), activity.chapterNumber + 1);
      activity.mNextView.setText(nextLabel);
    } else {
      activity.mNextView.setVisibility(View.GONE);
    }
    // The loading view is hidden only after the text and link are set.
    activity.mLoadingView.setVisibility(View.GONE);
    if (activity.story.hasAudio()) {
      activity.mFloatButton.setVisibility(View.VISIBLE);
    }
  }
}
