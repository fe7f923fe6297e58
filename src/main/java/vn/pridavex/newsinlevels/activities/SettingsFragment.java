/*
 * Preference screen that inflates its entries from R.xml.settings when created.
 */
package vn.pridavex.newsinlevels.activities;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import vn.pridavex.newsinlevels.R;

public class SettingsFragment extends PreferenceFragment {
  private final SettingsActivity activity;

  SettingsFragment(SettingsActivity activity) {
    this.activity = activity;
  }

  /** The system recreates the fragment (e.g. on rotation) through this one. */
  public SettingsFragment() {
    // Passes a null activity, so the activity field is null in any instance built through this
    // constructor.
    this(null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.settings);
  }
}
