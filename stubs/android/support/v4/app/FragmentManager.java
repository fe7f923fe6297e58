// Stand-in for the support library's fragment manager (what AppCompatActivity.f() returns):
// a wrapper over the framework android.app.FragmentManager; a() begins a transaction, a(id)
// finds the fragment in a container.
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public Fragment a(int id) {
        return (Fragment) manager.findFragmentById(id);
    }
}
