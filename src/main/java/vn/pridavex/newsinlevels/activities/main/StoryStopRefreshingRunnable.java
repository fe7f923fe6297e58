/*
 * Ends the story fragment's refresh indicator by calling setRefreshing(false) directly, without
 * going through ThreadUtils.
 */
package vn.pridavex.newsinlevels.activities.main;

class StoryStopRefreshingRunnable implements Runnable {

    final StoryListFragment fragment;

    StoryStopRefreshingRunnable(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
