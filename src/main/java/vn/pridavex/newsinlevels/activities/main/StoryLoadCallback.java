/*
 * Receives the result of one story page request. On success it appends the stories to the adapter
 * and advances page; on a first-page error it shows the retry view. On either path, finish clears
 * the loading flag and then runs the optional callback.
 */
package vn.pridavex.newsinlevels.activities.main;

import java.util.List;

import vn.pridavex.newsinlevels.backend.queries.ResultListener;

class StoryLoadCallback implements ResultListener {

    final StoryListFragment fragment;

    final Runnable callback;

    StoryLoadCallback(StoryListFragment fragment, Runnable callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    private void finish() {
        fragment.loading = false;
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Only a failed first page shows the retry view; a failed later page just ends loading.
        if (fragment.page == 0) {
            fragment.mRetryView.showError(errorCode, errorMessage);
        }
        finish();
    }

    @Override
    public void onSuccess(Object result) {
        handleStories((List) result);
    }

    public void handleStories(List result) {
        if (result.isEmpty()) {
            // An empty page means there is nothing more to load
            fragment.page = -1;
            finish();
        } else {
            // Index of the first new row. For example, 10 existing items and 5 new ones give start
            // 10 and count 5.
            int start = fragment.adapter.items.size();
            fragment.adapter.items.addAll(result);
            fragment.adapter.a(start, result.size());
            fragment.page++;
            finish();
        }
    }
}
