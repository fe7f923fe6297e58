// Stand-in for the support library's FragmentPagerAdapter (shrunk name ah): a(int) page fragment,
// b() page count, c(int) page title, a(container, position, object) destroy hook, c() data changed.
// The ViewPager stand-in reads it and adds the fragments through the framework FragmentManager.
package android.support.v4.app;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class ah {
    private final FragmentManager fragmentManager;
    private final DataSetObservable observable = new DataSetObservable();

    public ah(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment a(int position);

    public abstract int b();

    public abstract CharSequence c(int position);

    // Called by the pager when a page goes away; nothing to do by default.
    public void a(ViewGroup container, int position, Object object) {
    }

    // Data changed: the pager rebuilds its pages.
    public void c() {
        observable.notifyChanged();
    }

    public android.app.FragmentManager getFragmentManager() {
        return fragmentManager.manager;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
