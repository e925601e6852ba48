package com.facebook.feed.util.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The feed composer sprout experiment: which sprout opens (the list or the fab one), the order of
 * its small fabs, their labels and the camera action. Its parameters become a
 * {@link FeedComposerSproutQE$Config}.
 */
@Singleton
public class FeedComposerSproutQE implements QuickExperiment<FeedComposerSproutQE$Config> {
  private static volatile FeedComposerSproutQE instance;

  @Inject
  public FeedComposerSproutQE() {
  }

  public static FeedComposerSproutQE getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (FeedComposerSproutQE.class) {
        if (instance == null) {
          instance = new FeedComposerSproutQE();
        }
      }
    }
    return instance;
  }

  @Override
  public final FeedComposerSproutQE$Config getConfig(QuickExperimentParameters params) {
    return new FeedComposerSproutQE$Config(params);
  }

  public final String getExperimentName() {
    // Must equal the name registered in AutoQESpecForFeedUtilComposerAbtestModule.
    return "android_feed_composer_sprout";
  }
}
