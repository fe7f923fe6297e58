// Stand-in for the support library's LinearLayoutManager: tells the RecyclerView stand-in to lay
// items out as a vertical list.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }

    int spanCount() {
        return 1;
    }
}
