/*
 * Answers a retry request by calling the article fragment's showInitialLoading, which starts its
 * initial load again.
 */
package vn.pridavex.newsinlevels.activities.main;

import vn.pridavex.newsinlevels.utils.RetryListener;

class ArticleRetryListener implements RetryListener {

    final ArticleListFragment fragment;

    ArticleRetryListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.showInitialLoading();
    }
}
