/*
 * Turns the threaded comments experiment's status_list parameter into a config, using the string
 * "disabled" when the parameter is absent. getInstance builds a new instance on every call without
 * using the injector.
 */
package com.facebook.api.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThreadedCommentsQuickExperiment  implements QuickExperiment<ThreadedCommentsQuickExperiment$Config> {

  private static ThreadedCommentsQuickExperiment createInstance(InjectorLike injector) {
    return new ThreadedCommentsQuickExperiment();
  }

  public static ThreadedCommentsQuickExperiment getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ThreadedCommentsQuickExperiment() {}

  @Override
  public ThreadedCommentsQuickExperiment$Config getConfig(QuickExperimentParameters params) {
    return new ThreadedCommentsQuickExperiment$Config(
        params.getString("status_list", "disabled")
    );
  }

}
