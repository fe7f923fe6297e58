// Stand-in for the video player's state listener (shrunk name i). The stand-in player calls only
// c(), when a video starts playing; the other callbacks are part of the listener's shape.
package com.a.a.a.a;

public interface i {
    void a();

    void b();

    void c();

    void d();

    void a(f reason);

    void a(String videoId);
}
