/*
 * Handles a choice in the level dialog. The chosen position becomes the fragment's level, where
 * position 0 is the "all" entry, and the list reloads only when the level actually changed.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.view.View;

import com.afollestad.materialdialogs.f;
import com.afollestad.materialdialogs.q;

class LevelSelectedListener implements q {

    final StoryListFragment fragment;

    LevelSelectedListener(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(f dialog, View itemView, int which, CharSequence text) {
        if (fragment.level != which) {
            fragment.level = which;
            fragment.reload();
        }
        return true;
    }
}
