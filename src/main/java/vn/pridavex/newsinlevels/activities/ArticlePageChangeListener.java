package vn.pridavex.newsinlevels.activities;

import android.support.v4.view.dm;

class ArticlePageChangeListener extends dm {
  private final ArticleActivity activity;

  ArticlePageChangeListener(ArticleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int position) {
    // Only reloads the video when already playing, so the new page's video replaces the old one
    // without starting playback of a stopped player.
    if (activity.playerFragment != null && activity.playerFragment.isPlaying()) {
      activity.playerFragment.playVideo(activity.currentContent().getYouTubeId(), false);
    }
    activity.mFloatButton.a(true);
  }
}
