/*
 * Runnable given to a story load; when run, it hands HideStoryLoadMoreRunnable to
 * ThreadUtils.runOnMainThread to hide the load-more progress view.
 */
package vn.pridavex.newsinlevels.activities.main;

import vn.pridavex.newsinlevels.utils.ThreadUtils;

class StoryHideLoadMoreTask implements Runnable {

    final StoryListFragment fragment;

    StoryHideLoadMoreTask(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ThreadUtils.runOnMainThread(new HideStoryLoadMoreRunnable(this));
    }
}
