/*
 * Retry view listener that calls showInitialLoading, which shows the loading view and fetches the
 * first page again.
 */
package vn.pridavex.newsinlevels.activities.main;

import vn.pridavex.newsinlevels.utils.RetryListener;

class StoryRetryListener implements RetryListener {

    final StoryListFragment fragment;

    StoryRetryListener(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.showInitialLoading();
    }
}
