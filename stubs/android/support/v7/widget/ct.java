// Stand-in for the support library's RecyclerView.LayoutParams (shrunk name ct): the item view's
// layout params in the list; e() is the item's position.
package android.support.v7.widget;

import android.widget.LinearLayout;

public class ct extends LinearLayout.LayoutParams {
    final int position;

    ct(int width, int height, float weight, int position) {
        super(width, height, weight);
        this.position = position;
    }

    public int e() {
        return position;
    }
}
