/*
 * Receives the player after YouTubePlayerFragment starts initialization with its API key. The
 * player overload stores the player in the fragment, attaches the fullscreen and event listeners,
 * then calls loadVideo so a video id set earlier gets loaded now.
 */
package vn.pridavex.newsinlevels.utils;

class PlayerInitListener implements com.a.a.a.a.h {
    final YouTubePlayerFragment fragment;

    PlayerInitListener(YouTubePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.a.a.j provider, com.a.a.a.a.b_2 result) {
        result.a(fragment.c(), 1).show();
    }

    @Override
    public void a(com.a.a.a.a.j provider, com.a.a.a.a.e player, boolean wasRestored) {
        fragment.youTubePlayer = player;
        fragment.youTubePlayer.a(new FullscreenListener(this));

        fragment.youTubePlayer.a(new PlayerEventListener(this));

        fragment.loadVideo();
    }
}
