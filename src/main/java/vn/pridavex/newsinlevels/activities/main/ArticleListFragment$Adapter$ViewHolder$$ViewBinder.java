/*
 * Binds a list row's image, title, date, watch-count and love-count views into an
 * ArticleListFragment adapter ViewHolder, and nulls those five fields in unbind.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.view.View;

import butterknife.ButterKnife;

import vn.pridavex.newsinlevels.R;

public class ArticleListFragment$Adapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<ArticleListFragment.Adapter.ViewHolder> {
  /**
   * Runs from the ViewHolder constructor's ButterKnife.bind call, so every inflated row must
   * contain all five ids or findRequiredView fails naming the missing field.
   */
  @Override public void bind(ButterKnife.Finder finder, final ArticleListFragment.Adapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgView, "field 'mImageView'");
    // castView checks each found view against the field's ImageView or TextView type.
    target.mImageView = finder.castView(view, R.id.imgView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.txtTitle, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'mDateView'");
    target.mDateView = finder.castView(view, R.id.txtDate, "field 'mDateView'");
    view = finder.findRequiredView(source, R.id.txtWatchCount, "field 'mWatchCountView'");
    target.mWatchCountView = finder.castView(view, R.id.txtWatchCount, "field 'mWatchCountView'");
    view = finder.findRequiredView(source, R.id.txtLoveCount, "field 'mLoveCountView'");
    target.mLoveCountView = finder.castView(view, R.id.txtLoveCount, "field 'mLoveCountView'");
  }

  @Override public void unbind(ArticleListFragment.Adapter.ViewHolder target) {
    target.mImageView = null;
    target.mTitleView = null;
    target.mDateView = null;
    target.mWatchCountView = null;
    target.mLoveCountView = null;
  }
}
