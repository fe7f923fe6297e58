/*
 * Hides the story fragment's loading view. StoryHideLoadingTask passes this to
 * ThreadUtils.runOnMainThread for the view change.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.view.View;

class HideStoryLoadingRunnable implements Runnable {

    final StoryHideLoadingTask task;

    HideStoryLoadingRunnable(StoryHideLoadingTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.mLoadingView.setVisibility(View.GONE);
    }
}
