// Stand-in for the video player's initialization listener (shrunk name h): success with the
// player, or failure with a b_2 result.
package com.a.a.a.a;

public interface h {
    void a(j provider, e player, boolean wasRestored);

    void a(j provider, b_2 result);
}
