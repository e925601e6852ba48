/*
 * Maps experiment parameters to a Config built from the show_topic_pivot boolean, which is false
 * when the key is absent. loadConfig delegates to getConfig, and getInstance ignores the injector
 * and builds a new instance per call.
 */
package com.facebook.feed.feature;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class TopicPivotsQuickExperiment implements QuickExperiment<TopicPivotsQuickExperiment$Config> {

  private static TopicPivotsQuickExperiment create(InjectorLike injector) {
    return new TopicPivotsQuickExperiment();
  }

  public Object loadConfig(QuickExperimentParameters parameters) {
    return getConfig(parameters);
  }

  public static TopicPivotsQuickExperiment getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public TopicPivotsQuickExperiment() {
  }

  /**
   * Callers must pass a non-null parameters object, since it is read without a check.
   */
  public TopicPivotsQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new TopicPivotsQuickExperiment$Config(parameters.getBoolean("show_topic_pivot", false));
  }
}
