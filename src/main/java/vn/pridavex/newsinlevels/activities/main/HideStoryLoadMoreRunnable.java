/*
 * Hides the story fragment's load-more progress view. StoryHideLoadMoreTask passes this to
 * ThreadUtils.runOnMainThread for the view change.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.view.View;

class HideStoryLoadMoreRunnable implements Runnable {

    final StoryHideLoadMoreTask task;

    HideStoryLoadMoreRunnable(StoryHideLoadMoreTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.mLoadMoreProgress.setVisibility(View.GONE);
    }
}
