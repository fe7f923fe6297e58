package vn.pridavex.newsinlevels.activities;

import android.support.v4.view.dm;

class ArticlePageChangeListener extends dm {
  private final ArticleActivity activity;

  ArticlePageChangeListener(ArticleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int value) {
    // Only reloads audio when already playing, so the new page's audio replaces the old one
    // without starting playback of a stopped player.
    if (activity.audioPlayer != null && activity.audioPlayer.isPlaying()) {
      activity.audioPlayer.load(activity.getCurrentContent().getAudioUrl(), false);
    }
    activity.mFloatButton.a(true);
  }
}
