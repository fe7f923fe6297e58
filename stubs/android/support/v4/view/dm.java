// Stand-in for the support library's ViewPager page-change listener (shrunk name dm):
// a(int) is called when a page is selected.
package android.support.v4.view;

public abstract class dm {

    public void a(int position) {
    }
}
