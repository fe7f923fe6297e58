// Stand-in for the video player's provider (shrunk name j): the fragment k that made the player.
package com.a.a.a.a;

public interface j {
}
