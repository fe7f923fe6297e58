// Stand-in for the support library's fragment transaction: a(id, fragment) adds, a() commits
// at once (commitNow) on the framework android.app.FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction a(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    public void a() {
        transaction.commitNow();
    }
}
