/*
 * Implemented by whatever should reload when the RetryView button is pressed.
 */
package vn.pridavex.newsinlevels.utils;

public interface RetryListener {
    void onRetry();
}
