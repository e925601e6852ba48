package com.facebook.feedback.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stateless descriptor of the story permalink experiment: it names the experiment and wraps its
 * parameters in GeneratedPermalinkQE$Config.
 */
@Singleton
public class GeneratedPermalinkQE implements QuickExperiment<GeneratedPermalinkQE$Config> {
  private static volatile GeneratedPermalinkQE instance;

  @Inject
  public GeneratedPermalinkQE() {
  }

  public static GeneratedPermalinkQE getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (GeneratedPermalinkQE.class) {
        if (instance == null) {
          instance = new GeneratedPermalinkQE();
        }
      }
    }
    return instance;
  }

  @Override
  public final GeneratedPermalinkQE$Config getConfig(QuickExperimentParameters params) {
    return new GeneratedPermalinkQE$Config(params);
  }

  public final String getExperimentName() {
    // Must equal the name registered in AutoQESpecForFeedbackTestModule.
    return "android_permalink";
  }
}
