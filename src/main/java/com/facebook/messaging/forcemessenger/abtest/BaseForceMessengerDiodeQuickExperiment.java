package com.facebook.messaging.forcemessenger.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The diode experiments that move users from the app's messages to the Messenger app share one
 * config; each experiment names itself. An experiment made with a new-app-user check is in force
 * only while that check is enabled.
 */
public abstract class BaseForceMessengerDiodeQuickExperiment
    implements QuickExperiment<BaseForceMessengerDiodeQuickExperiment$Config> {

  /** Not in any experiment: nothing is asked of the user. */
  public static final BaseForceMessengerDiodeQuickExperiment$Config DEFAULT_CONFIG =
      new BaseForceMessengerDiodeQuickExperiment$Config(false, false, false, false, 0);

  @Nullable private final Provider<Boolean> newAppUserCheckEnabledProvider;

  protected BaseForceMessengerDiodeQuickExperiment() {
    this(null);
  }

  protected BaseForceMessengerDiodeQuickExperiment(
      @Nullable Provider<Boolean> newAppUserCheckEnabledProvider) {
    this.newAppUserCheckEnabledProvider = newAppUserCheckEnabledProvider;
  }

  public abstract String getName();

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    boolean enabled = parameters.getBoolean("enabled", false)
        && (newAppUserCheckEnabledProvider == null
            || Boolean.TRUE.equals(newAppUserCheckEnabledProvider.get()));
    if (!enabled) {
      return DEFAULT_CONFIG;
    }
    return new BaseForceMessengerDiodeQuickExperiment$Config(
        true,
        parameters.getBoolean("redirect_enabled", false),
        parameters.getBoolean("install_later_enabled", false),
        parameters.getBoolean("force_mode_enabled", false),
        parameters.getInt("force_install_threshold_seconds", 0));
  }
}
