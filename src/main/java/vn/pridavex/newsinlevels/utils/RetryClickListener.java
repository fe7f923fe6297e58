/*
 * Click handler that the view binder attaches to btnRetry; ButterKnife's debouncing base drops
 * rapid repeat clicks, and each accepted click calls RetryView.onRetryButtonClick.
 */
package vn.pridavex.newsinlevels.utils;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryClickListener extends DebouncingOnClickListener {
  final RetryView$$ViewBinder binder;
  final RetryView view;

  RetryClickListener(RetryView$$ViewBinder binder, RetryView view) {
    this.binder = binder;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onRetryButtonClick();
  }
}
