// Stand-in for the support library's ViewPager: a FrameLayout with one child container per page;
// each page's fragment (from the ah/aj adapter) is added to its container through the framework
// FragmentManager, only the current page is shown, and it alone is marked visible to the user.
package android.support.v4.view;

import android.app.FragmentManager;
import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.ah;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<FrameLayout> pages = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<dm> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };
    private ah adapter;
    private int current;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ah newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            removePages(adapter.getFragmentManager());
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            rebuild();
        }
    }

    public ah getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // An index outside the pages is ignored in this stub, while the library's ViewPager clamps
        // it to the first or last page and moves there.
        if (item < 0 || item >= pages.size() || item == current) {
            return;
        }
        current = item;
        showCurrent();
        for (dm listener : new ArrayList<>(listeners)) {
            listener.a(item);
        }
    }

    public void addOnPageChangeListener(dm listener) {
        listeners.add(listener);
    }

    private String tagPrefix() {
        return "pager:" + getId() + ":";
    }

    // Removes this pager's fragments (also ones the framework restored after a recreation).
    private void removePages(FragmentManager manager) {
        for (int i = 0; i < pages.size(); i++) {
            adapter.a(pages.get(i), i, fragments.get(i));
        }
        android.app.FragmentTransaction transaction = manager.beginTransaction();
        for (android.app.Fragment fragment : manager.getFragments()) {
            String tag = fragment.getTag();
            if (tag != null && tag.startsWith(tagPrefix())) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        removeAllViews();
        pages.clear();
        fragments.clear();
    }

    private void rebuild() {
        FragmentManager manager = adapter.getFragmentManager();
        removePages(manager);
        android.app.FragmentTransaction transaction = manager.beginTransaction();
        int count = adapter.b();
        // Every page's fragment is created and added at once in this stub, unlike the library's
        // ViewPager, which keeps only the current page and its neighbours (one on each side by
        // default) attached.
        for (int i = 0; i < count; i++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
            Fragment fragment = adapter.a(i);
            fragments.add(fragment);
            if (fragment != null) {
                // Every page starts hidden; showCurrent() then marks the current one visible.
                fragment.setMenuVisibility(false);
                fragment.d(false);
                transaction.add(page.getId(), fragment, tagPrefix() + i);
            }
        }
        transaction.commitNowAllowingStateLoss();
        current = Math.max(0, Math.min(current, count - 1));
        showCurrent();
    }

    private void showCurrent() {
        for (int i = 0; i < pages.size(); i++) {
            boolean on = i == current;
            pages.get(i).setVisibility(on ? VISIBLE : GONE);
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getUserVisibleHint() != on) {
                fragment.setMenuVisibility(on);
                fragment.d(on);
            }
        }
    }
}
