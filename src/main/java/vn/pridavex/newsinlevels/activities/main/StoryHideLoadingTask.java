/*
 * Runnable given to the initial story load; when run, it hands HideStoryLoadingRunnable to
 * ThreadUtils.runOnMainThread to hide the loading view.
 */
package vn.pridavex.newsinlevels.activities.main;

import vn.pridavex.newsinlevels.utils.ThreadUtils;

class StoryHideLoadingTask implements Runnable {

    final StoryListFragment fragment;

    StoryHideLoadingTask(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ThreadUtils.runOnMainThread(new HideStoryLoadingRunnable(this));
    }
}
