/*
 * Fills ArticleContentFragment's scroll view and content text fields by id from the given source,
 * and nulls both in unbind so the fragment no longer holds those views.
 */
package vn.pridavex.newsinlevels.activities.article;

import android.view.View;

import butterknife.ButterKnife;

import vn.pridavex.newsinlevels.R;

public class ArticleContentFragment$$ViewBinder implements ButterKnife.ViewBinder<ArticleContentFragment> {
  @Override public void bind(ButterKnife.Finder finder, final ArticleContentFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.txtContent, "field 'mContentView'");
  }

  @Override public void unbind(ArticleContentFragment target) {
    target.mScrollView = null;
    target.mContentView = null;
  }
}
