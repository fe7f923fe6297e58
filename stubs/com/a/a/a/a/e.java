// Stand-in for the embedded video player (shrunk name e): keeps the video id, playing and
// fullscreen state, shows them in the fragment's view and tells the listeners.
package com.a.a.a.a;

public class e {
    private final k owner;
    private String videoId;
    private boolean cued;
    private boolean playing;
    private boolean fullscreen;
    private g fullscreenListener;
    private i stateListener;

    e(k owner) {
        this.owner = owner;
    }

    /** Loads and plays; the state listener hears that the video started (c()). */
    public void b(String videoId) {
        this.videoId = videoId;
        cued = false;
        playing = true;
        owner.show(this);
        // Called at once, before b() returns; the real player reports asynchronously.
        if (stateListener != null) {
            stateListener.c();
        }
    }

    /** Cues without playing. */
    public void a(String videoId) {
        this.videoId = videoId;
        cued = true;
        playing = false;
        owner.show(this);
    }

    public boolean b() {
        return playing;
    }

    /** Pauses. */
    public void a() {
        if (playing) {
            playing = false;
            owner.show(this);
        }
    }

    /** Sets fullscreen; a change goes to the fullscreen listener. */
    public void a(boolean fullscreen) {
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            owner.show(this);
            if (fullscreenListener != null) {
                fullscreenListener.a(fullscreen);
            }
        }
    }

    public void a(g listener) {
        fullscreenListener = listener;
    }

    public void a(i listener) {
        stateListener = listener;
    }

    String describe() {
        if (videoId == null) {
            return "No video";
        }
        String state = playing ? "playing" : cued ? "cued" : "paused";
        return "Video " + videoId + ": " + state + (fullscreen ? " (fullscreen)" : "");
    }
}
