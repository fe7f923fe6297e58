// Stand-in for the support library's action bar as returned by AppCompatActivity.g():
// a thin wrapper over the framework android.app.ActionBar (a missing bar makes the calls no-ops).
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    // Home-as-up arrow.
    public void a(boolean showHomeAsUp) {
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    public void a(CharSequence title) {
        if (bar != null) {
            bar.setTitle(title);
        }
    }
}
