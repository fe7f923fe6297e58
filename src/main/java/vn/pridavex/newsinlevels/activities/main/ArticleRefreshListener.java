/*
 * Listener that passes its single callback, a(), on to the article fragment's refresh method and
 * does nothing else.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.support.v4.widget.cd;

class ArticleRefreshListener implements cd {

    final ArticleListFragment fragment;

    ArticleRefreshListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.refresh();
    }
}
