/*
 * Outcome of FittingTextView's padding search. When found is true, the lists hold the spans that
 * got a space before their start and after their end. failure() leaves both lists null, so check
 * found first.
 */
package vn.pridavex.newsinlevels.utils;

import java.util.List;

class SpanTrimResult {
    public static SpanTrimResult failure() {
        return new SpanTrimResult(false, null, null);
    }

    public static SpanTrimResult success(List startTouchingSpans, List endTouchingSpans) {
        return new SpanTrimResult(true, startTouchingSpans, endTouchingSpans);
    }

    public final boolean found;
    public final List startSpans;
    public final List endSpans;

    private SpanTrimResult(boolean found, List startTouchingSpans, List endTouchingSpans) {
        this.found = found;
        this.startSpans = startTouchingSpans;
        this.endSpans = endTouchingSpans;
    }
}
