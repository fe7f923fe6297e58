/*
 * Binds the main screen's toolbar, tab layout and view pager by resource id and casts each one to
 * its field's type. unbind clears those three fields so the activity holds no view references.
 */
package vn.pridavex.newsinlevels.activities;

import android.view.View;

import butterknife.ButterKnife;

import vn.pridavex.newsinlevels.R;

public class MainActivity$$ViewBinder implements ButterKnife.ViewBinder<MainActivity> {
  @Override public void bind(final ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(MainActivity target) {
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
