/*
 * Shared base of the query classes, holding the listener that their callbacks report to.
 */
package vn.pridavex.newsinlevels.backend.queries;

public abstract class ParseRequest {
    protected ResultListener listener;
}
