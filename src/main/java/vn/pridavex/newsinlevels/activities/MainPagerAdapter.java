/*
 * Fixed two-page adapter for the main screen. Position 0 is the article list and position 1 is the
 * story list, titled with the news and book strings. A new fragment comes from its newInstance
 * factory on each a(position) call.
 */
package vn.pridavex.newsinlevels.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.aj;
import android.view.ViewGroup;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.activities.main.ArticleListFragment;
import vn.pridavex.newsinlevels.activities.main.StoryListFragment;
import vn.pridavex.newsinlevels.utils.LazyLoadFragment;

public class MainPagerAdapter extends aj {
    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity) {
        super(activity.f());
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        // Any position other than 0 or 1 returns null. The count of 2 returned by b() must
        // therefore stay in step with these cases.
        LazyLoadFragment fragment = null;
        switch (position) {
            case 0:
                fragment = ArticleListFragment.newInstance();
                break;

            case 1:
                fragment = StoryListFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
    }

    @Override
    public int b() {
        return 2;
    }

    @Override
    public CharSequence c(int position) {
        // As with the fragments, a position outside 0 and 1 gets a null title. Adding a page means
        // updating both switches and the count.
        String title = null;

        switch (position) {
            case 0:
                title = activity.getResources().getString(R.string.news);
                break;

            case 1:
                title = activity.getResources().getString(R.string.book);
                break;
        }

        return title;
    }
}
