/*
 * Hides the article fragment's loading view. ArticleHideLoadingTask passes this to
 * ThreadUtils.runOnMainThread for the view change.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.view.View;

class HideLoadingViewRunnable implements Runnable {

    final ArticleHideLoadingTask task;

    HideLoadingViewRunnable(ArticleHideLoadingTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.mLoadingView.setVisibility(View.GONE);
    }
}
