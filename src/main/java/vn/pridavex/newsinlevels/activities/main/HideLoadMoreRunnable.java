/*
 * Hides the article fragment's load-more progress view. ArticleHideLoadMoreTask passes this to
 * ThreadUtils.runOnMainThread for the view change.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.view.View;

class HideLoadMoreRunnable implements Runnable {

    final ArticleHideLoadMoreTask task;

    HideLoadMoreRunnable(ArticleHideLoadMoreTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.mLoadMoreProgress.setVisibility(View.GONE);
    }
}
