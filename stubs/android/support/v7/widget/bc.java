// Stand-in for the support library's GridLayoutManager.LayoutParams (shrunk name bc): a grid
// item's params; a() span index (its column), b() span size (always 1 here).
package android.support.v7.widget;

public class bc extends ct {
    private final int spanIndex;

    bc(int width, int height, float weight, int position, int spanIndex) {
        super(width, height, weight, position);
        this.spanIndex = spanIndex;
    }

    public int a() {
        return spanIndex;
    }

    public int b() {
        return 1;
    }
}
