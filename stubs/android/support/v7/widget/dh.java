// Stand-in for the support library's RecyclerView.ViewHolder under its shrunk name dh:
// holds the item view; d() is the adapter position.
package android.support.v7.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class dh {
    public final View itemView;
    int position = -1;
    // The item view's own layout size and margins, before the list adds decoration offsets.
    ViewGroup.MarginLayoutParams original;

    public dh(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final int d() {
        return position;
    }
}
