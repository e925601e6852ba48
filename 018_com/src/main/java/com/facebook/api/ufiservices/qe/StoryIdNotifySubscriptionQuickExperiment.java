/*
 * Exposes an experiment whose getConfig reads the enabled parameter, defaulting to false, into a
 * config object. Unlike the cached experiments in this package, getInstance keeps no instance:
 * every call constructs a new one and does not use the injector.
 */
package com.facebook.api.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class StoryIdNotifySubscriptionQuickExperiment
    implements QuickExperiment<StoryIdNotifySubscriptionQuickExperiment$Config> {

  private static StoryIdNotifySubscriptionQuickExperiment createInstance(InjectorLike injector) {
    return new StoryIdNotifySubscriptionQuickExperiment();
  }

  public static StoryIdNotifySubscriptionQuickExperiment getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public StoryIdNotifySubscriptionQuickExperiment() {}

  @Override
  public StoryIdNotifySubscriptionQuickExperiment$Config getConfig(QuickExperimentParameters params) {
    return new StoryIdNotifySubscriptionQuickExperiment$Config(
        params.getBoolean("enabled", false)
    );
  }

}
