/*
 * Copies each fullscreen change from the player into the owning fragment's fullscreen flag, which
 * exitFullscreen checks.
 */
package vn.pridavex.newsinlevels.utils;

class FullscreenListener implements com.a.a.a.a.g {
    final PlayerInitListener owner;

    FullscreenListener(PlayerInitListener playerInitListener) {
        this.owner = playerInitListener;
    }

    @Override
    public void a(boolean isFullscreen) {
        owner.fragment.fullscreen = isFullscreen;
    }
}
