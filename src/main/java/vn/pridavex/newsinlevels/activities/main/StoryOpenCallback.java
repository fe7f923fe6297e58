/*
 * Handles the answer to the single-story query started by the floating button. On success it opens
 * StoryActivity with the story; on error it shows a network error toast.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.view.View;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.activities.StoryActivity;
import vn.pridavex.newsinlevels.backend.queries.ResultListener;
import vn.pridavex.newsinlevels.entities.StoryEntity;
import vn.pridavex.newsinlevels.utils.ToastUtils;

class StoryOpenCallback implements ResultListener {

    final StoryListFragment fragment;

    StoryOpenCallback(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The loading view is hidden on both paths, so it does not stay up once the query has
        // answered.
        fragment.mLoadingView.setVisibility(View.GONE);
        ToastUtils.showToast(fragment.context, R.string.error_please_check_network_and_try_again);
    }

    @Override
    public void onSuccess(Object result) {
        showStory((StoryEntity) result);
    }

    public void showStory(StoryEntity story) {
        fragment.mLoadingView.setVisibility(View.GONE);
        StoryActivity.start(fragment.context, story);
    }
}
