/*
 * Pager adapter that makes one ArticleContentFragment per content entry, in list order. Each tab
 * is titled with the upper-cased level label and a 1-based number. ArticleLoadCallback sets the
 * chapters list from outside, and the page count stays zero until then.
 */
package vn.pridavex.newsinlevels.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.ah;
import android.view.ViewGroup;

import java.util.List;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.activities.article.ArticleContentFragment;
import vn.pridavex.newsinlevels.entities.ArticleContentEntity;

public class ArticlePagerAdapter extends ah {
    private final String levelLabel;
    final ArticleActivity activity;
    List<ArticleContentEntity> chapters;

    public ArticlePagerAdapter(ArticleActivity activity) {
        super(activity.f());
        this.activity = activity;
        // The label is read once here, so it uses the locale in force when the adapter is made.
        levelLabel = activity.getResources().getString(R.string.level).toUpperCase();
    }

    private int displayNumber(int position) {
        return position + 1;
    }

    @Override
    public Fragment a(int position) {
        return ArticleContentFragment.newInstance(getChapter(position), activity.mFloatButton);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
    }

    @Override
    public int b() {
        // A null list counts as zero pages rather than throwing.
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public CharSequence c(int position) {
        // For example, with the label "LEVEL", position 0 gives "LEVEL 1" and position 2 gives
        // "LEVEL 3".
        return levelLabel + " " + displayNumber(position);
    }

    public ArticleContentEntity getChapter(int position) {
        // This requires chapters to be set and position to be below its size.
        return chapters.get(position);
    }
}
