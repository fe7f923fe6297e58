// Stand-in for the support library's FragmentStatePagerAdapter (shrunk name aj): here it works
// just like the ah stand-in.
package android.support.v4.app;

public abstract class aj extends ah {

    public aj(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
