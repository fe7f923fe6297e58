/*
 * Listener set on the swipe-refresh layout; its callback a() reloads the story list from the first
 * page.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.support.v4.widget.cd;

class StoryRefreshListener implements cd {

    final StoryListFragment fragment;

    StoryRefreshListener(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.reload();
    }
}
