/*
 * Posted from LazyLoadFragment's view setup to call dispatchVisible, which runs onLazyLoad on the
 * first visibility and then onVisible.
 */
package vn.pridavex.newsinlevels.utils;

class VisibleRunnable implements Runnable {
    final LazyLoadFragment fragment;

    VisibleRunnable(LazyLoadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dispatchVisible();
    }
}
