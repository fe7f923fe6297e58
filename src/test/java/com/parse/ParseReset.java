package com.parse;

/**
 * Test helper: Parse allows one initialize per process, while Robolectric makes a new Application
 * (which initializes Parse) for every test in the same class loader.
 */
public class ParseReset {
    public static void destroy() {
        Parse.eventuallyQueue = null;
        Parse.destroy();
    }
}
