// Stand-in for the support library's RecyclerView.Adapter under its shrunk name ci: a() item count,
// a(holder, position) bind, a(parent, viewType) create; c() and a(start, count) tell the list.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class ci<VH extends dh> {
    /**
     * One list only; the library allows several.
     */
    RecyclerView recyclerView;

    public abstract int a();

    public abstract void a(VH holder, int position);

    public abstract VH a(ViewGroup parent, int viewType);

    // All data changed.
    public final void c() {
        if (recyclerView != null) {
            recyclerView.dataChanged();
        }
    }

    // count items inserted at start.
    public final void a(int start, int count) {
        if (recyclerView != null) {
            recyclerView.itemsInserted(start, count);
        }
    }
}
