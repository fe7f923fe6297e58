package vn.pridavex.newsinlevels.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment that defers loading until it first becomes visible to the user and its view exists.
 */
public abstract class LazyLoadFragment extends Fragment {
    /**
     * Whether onLazyLoad has already been called.
     */
    private boolean loaded = false;

    /**
     * The fragment is now visible.
     */
    private boolean visible = false;

    /**
     * onLazyLoad runs at most once per instance, before the first onVisible.
     */
    void dispatchVisible() {
        if (!loaded) {
            onLazyLoad();
            loaded = true;
        }
        onVisible();
    }

    private void dispatchInvisible() {
        onInvisible();
    }

    /**
     * Called once, the first time the fragment becomes visible with its view created.
     */
    protected void onLazyLoad() {
    }

    /**
     * Called when the fragment becomes visible.
     * This method is called only after the fragment is initialized.
     */
    protected void onVisible() {
    }

    /**
     * Called when the fragment becomes invisible.
     */
    protected void onInvisible() {
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Visibility arrived before the view existed, so the dispatch is posted to run after
        // layout.
        if (visible) {
            j().post(new VisibleRunnable(this));
        }
    }

    @Override
    public void d(boolean isVisibleToUser) {
        super.d(isVisibleToUser);
        visible = isVisibleToUser;

        if (visible) {
            // Without a view, dispatch is left to the view-created callback.
            if (j() != null) {
                dispatchVisible();
            }
        } else {
            // Invisible is dispatched even when the view does not exist.
            dispatchInvisible();
        }
    }
}
