/*
 * Runnable run when an article load ends; it hands HideLoadMoreRunnable to
 * ThreadUtils.runOnMainThread, which hides the fragment's load-more progress view.
 */
package vn.pridavex.newsinlevels.activities.main;

import vn.pridavex.newsinlevels.utils.ThreadUtils;

class ArticleHideLoadMoreTask implements Runnable {

    final ArticleListFragment fragment;

    ArticleHideLoadMoreTask(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ThreadUtils.runOnMainThread(new HideLoadMoreRunnable(this));
    }
}
