// Stand-in for the support library's Fragment: a framework android.app.Fragment whose lifecycle
// callbacks are passed on to the shrunk names, and whose shrunk helpers call the framework ones.
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the support library's Fragment, which does not extend android.app.Fragment, this one
 * does, so it is added through the framework FragmentManager.
 */
public class Fragment extends android.app.Fragment {

    // Framework callbacks -> shrunk callbacks (the shrunk defaults never call back, so no loop).

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        p();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    // Shrunk callbacks, empty by default.

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void a(View view, Bundle savedInstanceState) {
    }

    public void p() {
    }

    public void a(Menu menu, MenuInflater inflater) {
    }

    public boolean a(MenuItem item) {
        return false;
    }

    // Shrunk helpers.

    public void d(boolean isVisibleToUser) {
        setUserVisibleHint(isVisibleToUser);
    }

    public View j() {
        return getView();
    }

    public void b(Bundle args) {
        setArguments(args);
    }

    public Bundle b() {
        return getArguments();
    }

    public void b(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public Activity c() {
        return getActivity();
    }

    public Resources d() {
        return getResources();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public boolean h() {
        return isVisible();
    }
}
