/*
 * Embedded YouTube player whose video can be requested before or after the player exists. The id
 * and autoPlay come from the arguments or from playVideo, and the player arrives through
 * PlayerInitListener. loadVideo runs on both paths and acts only once a player and a non-empty id
 * are both present. FullscreenListener keeps the fullscreen flag current, and p() drops the player
 * so the later methods do nothing.
 */
package vn.pridavex.newsinlevels.utils;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import vn.pridavex.newsinlevels.R;

public class YouTubePlayerFragment extends com.a.a.a.a.k {
    static final String API_KEY = "YOUR_YOUTUBE_API_KEY";

    // Set once the player has been initialized.
    com.a.a.a.a.e youTubePlayer;
    private String videoId;

    private boolean autoPlay;

    boolean fullscreen = false;

    public static YouTubePlayerFragment newInstance() {
        return new YouTubePlayerFragment();
    }

    /**
     * The player in R.id.playerView: the one the system restored when the activity was recreated,
     * or else a new one added there, so an activity never holds two.
     */
    public static YouTubePlayerFragment findOrAdd(FragmentManager fragmentManager) {
        YouTubePlayerFragment player = (YouTubePlayerFragment) fragmentManager.a(R.id.playerView);
        if (player == null) {
            player = newInstance();
            fragmentManager
                .a()
                .a(R.id.playerView, player)
                .a();
        }
        return player;
    }

    private void readArguments() {
        // Without arguments, any values playVideo set earlier are kept; otherwise "id" and
        // "autoPlay" replace them.
        Bundle args = b();
        if (args != null) {
            videoId = args.getString("id", null);
            autoPlay = args.getBoolean("autoPlay");
        }
    }

    final void loadVideo() {
        // Without a player the id is kept, and PlayerInitListener loads it later.
        if (youTubePlayer != null && videoId != null && !videoId.isEmpty()) {
            if (autoPlay) {
                youTubePlayer.b(videoId);
            } else {
                youTubePlayer.a(videoId);
            }
        }
    }

    public boolean exitFullscreen() {
        if (youTubePlayer != null && fullscreen) {
            youTubePlayer.a(false);
            // Returns true only when a player existed and fullscreen was on.
            return true;
        }
        return false;
    }

    public boolean isPlaying() {
        return youTubePlayer != null && youTubePlayer.b();
    }

    public void pauseIfPlaying() {
        if (isPlaying()) {
            youTubePlayer.a();
        }
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        readArguments();

        // Initialization starts each time the view is created, after the arguments are read, so
        // the loadVideo call in PlayerInitListener sees them.
        a(API_KEY, new PlayerInitListener(this));
    }

    public void playVideo(String videoId, boolean autoPlay) {
        // The values are stored first, so a later player initialization still loads this video if
        // no player exists yet.
        this.videoId = videoId;
        this.autoPlay = autoPlay;
        loadVideo();
    }

    @Override
    public void p() {
        super.p();
        // Cleared after super.p(), so the null checks in the other methods stop them from using
        // this player.
        youTubePlayer = null;
    }
}
