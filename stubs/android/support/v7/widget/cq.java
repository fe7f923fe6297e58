// Stand-in for the support library's RecyclerView.ItemDecoration (shrunk name cq):
// a(outRect, view, parent, state) gives the item's offsets (no offsets by default).
package android.support.v7.widget;

import android.graphics.Rect;
import android.view.View;

public abstract class cq {

    public void a(Rect outRect, View view, RecyclerView parent, de state) {
    }
}
