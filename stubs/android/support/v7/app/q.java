// Stand-in for the support library's AppCompatActivity (shrunk name q): a framework Activity
// whose f() wraps getFragmentManager(), g() wraps getActionBar() and a(Toolbar) calls setActionBar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class q extends Activity {

    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }

    /**
     * Never null here, unlike getSupportActionBar.
     */
    public ActionBar g() {
        return new ActionBar(getActionBar());
    }

    // Needs a theme without a window action bar (framework NoActionBar theme).
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
