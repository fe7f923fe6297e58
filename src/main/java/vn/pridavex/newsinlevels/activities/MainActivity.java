/*
 * Starts the main screen. onCreate inflates and binds the layout, then requests the remote Parse
 * config in the background with a callback. setup records an app-open event, schedules an update
 * task on the main thread after a delay, and connects a tab strip to a pager of sections. The
 * options menu opens settings.
 */
package vn.pridavex.newsinlevels.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.parse.ParseAnalytics;
import com.parse.ParseConfig;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.utils.ThreadUtils;

public class MainActivity extends android.support.v7.app.q {

    @Bind(R.id.tabLayout) public SmartTabLayout mTabLayout;

    @Bind(R.id.toolbar) public Toolbar mToolbar;

    @Bind(R.id.viewPager) public ViewPager mViewPager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        loadConfig();
        setup();
    }

    private void loadConfig() {
        ParseConfig.getInBackground(new MainConfigCallback(this));
    }

    private void setup() {
        ParseAnalytics.trackAppOpenedInBackground(getIntent());
        b.a.a.a_2.a(this)
            .b(7)
            .a(10)
            .c(3)
            .a(true)
            .b(false)
            .a();
        // The delay is 2000 ms, and the runnable receives this activity.
        ThreadUtils.runOnMainThreadDelayed(new MainUpdateRunnable(this), 2000);
        a(mToolbar);
        mViewPager.setAdapter(new MainPagerAdapter(this));
        // The adapter is set first because the tab layout builds its tabs from the pager's
        // adapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.settings:
                SettingsActivity.start(this);
                break;
            default:
                // Unhandled items fall through to the superclass result.
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
