/*
 * Ends the article fragment's refresh indicator by calling setRefreshing(false) directly, without
 * going through ThreadUtils.
 */
package vn.pridavex.newsinlevels.activities.main;

class StopRefreshingRunnable implements Runnable {

    final ArticleListFragment fragment;

    StopRefreshingRunnable(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
