// Stand-in for the video player's error reason (shrunk name f); the stand-in player never errs.
package com.a.a.a.a;

public enum f {
    UNKNOWN
}
