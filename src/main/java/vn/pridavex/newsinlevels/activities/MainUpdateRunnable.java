/*
 * Wraps UpdateChecker.check(activity) in a Runnable so the check can be handed to whatever runs it
 * later.
 */
package vn.pridavex.newsinlevels.activities;

import updates.checker.core.UpdateChecker;

class MainUpdateRunnable implements Runnable {
  private final MainActivity activity;

  MainUpdateRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    UpdateChecker.check(activity);
  }
}
