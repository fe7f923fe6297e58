/*
 * Turns a choice in the sort dialog into the sort type passed to StoryQuery, and reloads the list
 * only when that type changes.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.view.View;

import com.afollestad.materialdialogs.f;
import com.afollestad.materialdialogs.q;

class SortSelectedListener implements q {

    final StoryListFragment fragment;

    SortSelectedListener(StoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(f dialog, View itemView, int which, CharSequence text) {
        // Maps the dialog position to the sort type sent with the query
        int sort;
        switch (which) {
            case 0:
                sort = 1;
                break;
            case 1:
                sort = 2;
                break;
            case 2:
                sort = 3;
                break;
            // Any unknown position falls back to type 1, which is also the fragment's initial
            // sort.
            default:
                sort = 1;
                break;
        }
        // For example, picking position 1 gives type 2; if sort is already 2, nothing reloads.
        if (fragment.sort != sort) {
            fragment.sort = sort;
            fragment.reload();
        }
        return true;
    }
}
