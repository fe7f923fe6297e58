/*
 * Player event listener registered by PlayerInitListener. Only c() does anything, recording a
 * YouTube play through EventTracker; every other callback is empty.
 */
package vn.pridavex.newsinlevels.utils;

import vn.pridavex.newsinlevels.backend.EventTracker;

class PlayerEventListener implements com.a.a.a.a.i {
    final PlayerInitListener owner;

    PlayerEventListener(PlayerInitListener playerInitListener) {
        this.owner = playerInitListener;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        EventTracker.trackPlayYouTube();
    }

    @Override
    public void d() {
    }

    @Override
    public void a(com.a.a.a.a.f reason) {
    }

    @Override
    public void a(String s) {
    }
}
