package com.facebook.abtest.qe.preferences;

import android.content.Context;
import android.preference.Preference;

import com.facebook.R;

import javax.inject.Provider;

/**
 * The quick experiments entry of the internal settings: enabled, and saying so, only for a user
 * trusted with the experiments' internals.
 */
public class QuickExperimentPreferences extends Preference {

  private final Provider<Boolean> isUserTrustedWithQEInternals;

  public QuickExperimentPreferences(
      Context context, Provider<Boolean> isUserTrustedWithQEInternals) {
    super(context);
    this.isUserTrustedWithQEInternals = isUserTrustedWithQEInternals;
    setTitle(R.string.quick_experiment_preferences_title);
    update();
  }

  @Override
  protected void onAttachedToActivity() {
    super.onAttachedToActivity();
    update();
  }

  private void update() {
    boolean trusted = Boolean.TRUE.equals(isUserTrustedWithQEInternals.get());
    setEnabled(trusted);
    setSummary(trusted
        ? R.string.quick_experiment_preferences_summary_trusted
        : R.string.quick_experiment_preferences_summary_untrusted);
  }
}
