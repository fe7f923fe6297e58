/*
 * ButterKnife binder for RetryView, run by ButterKnife.bind: it stores txtMessage in mMessageView
 * and routes btnRetry clicks to onRetryButtonClick.
 */
package vn.pridavex.newsinlevels.utils;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import vn.pridavex.newsinlevels.R;

public class RetryView$$ViewBinder implements ViewBinder<RetryView> {
  @Override public void bind(Finder finder, final RetryView target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and uses the description string to name the
    // field or method.
    view = finder.findRequiredView(source, R.id.txtMessage, "field 'mMessageView'");
    target.mMessageView = finder.castView(view, R.id.txtMessage, "field 'mMessageView'");
    view = finder.findRequiredView(source, R.id.btnRetry, "method 'onRetryButtonClick'");
    view.setOnClickListener(new RetryClickListener(this, target));
  }

  @Override public void unbind(RetryView target) {
    // Only the field is cleared; the click listener stays on the button.
    target.mMessageView = null;
  }
}
