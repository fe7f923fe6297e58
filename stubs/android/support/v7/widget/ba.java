// Stand-in for the support library's GridLayoutManager (shrunk name ba): a vertical grid with
// spanCount columns.
package android.support.v7.widget;

import android.content.Context;

public class ba extends LinearLayoutManager {
    private final int spanCount;

    public ba(Context context, int spanCount) {
        super(context);
        // The library throws below 1; this clamps.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    int spanCount() {
        return spanCount;
    }
}
