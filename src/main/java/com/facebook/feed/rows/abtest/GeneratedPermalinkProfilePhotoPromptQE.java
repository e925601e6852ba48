package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stateless descriptor of the permalink's prompt to add a profile photo experiment: it names the experiment and wraps its parameters in
 * GeneratedPermalinkProfilePhotoPromptQE$Config.
 */
@Singleton
public class GeneratedPermalinkProfilePhotoPromptQE implements QuickExperiment<GeneratedPermalinkProfilePhotoPromptQE$Config> {
  private static volatile GeneratedPermalinkProfilePhotoPromptQE instance;

  @Inject
  public GeneratedPermalinkProfilePhotoPromptQE() {
  }

  public static GeneratedPermalinkProfilePhotoPromptQE getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (GeneratedPermalinkProfilePhotoPromptQE.class) {
        if (instance == null) {
          instance = new GeneratedPermalinkProfilePhotoPromptQE();
        }
      }
    }
    return instance;
  }

  @Override
  public final GeneratedPermalinkProfilePhotoPromptQE$Config getConfig(QuickExperimentParameters params) {
    return new GeneratedPermalinkProfilePhotoPromptQE$Config(params);
  }

  public final String getExperimentName() {
    // Must equal the name registered in AutoQESpecForMultipleRowsStoriesAbtestModule.
    return "android_permalink_profile_photo_prompt";
  }
}
