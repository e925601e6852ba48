package com.facebook.orca.send.config;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quick experiment "android_messenger_send_auto_retry": whether a failed send is retried on its
 * own. While it is on, sends are never turned off by the disable-sends gatekeeper.
 */
@Singleton
public class SendRetryExperiment implements QuickExperiment<SendRetryExperiment$Config> {
  private static SendRetryExperiment instance;

  /** The shared instance; it has no dependencies, so the injector is not used. */
  public static synchronized SendRetryExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new SendRetryExperiment();
    }
    return instance;
  }

  @Inject
  public SendRetryExperiment() {
  }

  @Override
  public SendRetryExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // Absent parameters leave it off.
    return new SendRetryExperiment$Config(parameters.getBoolean("enabled", false));
  }
}
