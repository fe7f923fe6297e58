/*
 * Runnable run when an article load ends; it hands HideLoadingViewRunnable to
 * ThreadUtils.runOnMainThread, which hides the fragment's loading view.
 */
package vn.pridavex.newsinlevels.activities.main;

import vn.pridavex.newsinlevels.utils.ThreadUtils;

class ArticleHideLoadingTask implements Runnable {

    final ArticleListFragment fragment;

    ArticleHideLoadingTask(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ThreadUtils.runOnMainThread(new HideLoadingViewRunnable(this));
    }
}
