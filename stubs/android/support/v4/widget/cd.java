// Stand-in for the support library's SwipeRefreshLayout.OnRefreshListener (shrunk name cd):
// a() is called when the user pulls to refresh.
package android.support.v4.widget;

public interface cd {
    void a();
}
