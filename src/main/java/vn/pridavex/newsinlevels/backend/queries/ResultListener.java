/*
 * Callback for query results: onSuccess receives the parsed entity or list, and onError receives
 * the Parse error code and message.
 */
package vn.pridavex.newsinlevels.backend.queries;

public interface ResultListener {
    void onSuccess(Object result);
    void onError(int code, String message);
}
