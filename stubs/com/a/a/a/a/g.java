// Stand-in for the video player's fullscreen listener (shrunk name g).
package com.a.a.a.a;

public interface g {
    void a(boolean fullscreen);
}
