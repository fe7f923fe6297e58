// Stand-in for the support library's RecyclerView.State (shrunk name de): passed to decorations;
// carries nothing here.
package android.support.v7.widget;

public class de {
}
