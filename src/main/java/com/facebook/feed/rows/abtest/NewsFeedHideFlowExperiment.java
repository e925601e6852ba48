package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tries the curation flow after a unit is hidden from the news feed's menu (the steps that offer
 * to see less of its kind); off unless the experiment's group turns it on.
 */
@Singleton
public class NewsFeedHideFlowExperiment implements QuickExperiment<NewsFeedHideFlowExperiment.Config> {

  @Immutable
  public static class Config {
    private final boolean enabled;

    public Config(boolean enabled) {
      this.enabled = enabled;
    }

    public boolean isEnabled() {
      return enabled;
    }
  }

  private static NewsFeedHideFlowExperiment instance;

  @Inject
  public NewsFeedHideFlowExperiment() {
  }

  public static NewsFeedHideFlowExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (NewsFeedHideFlowExperiment.class) {
      if (instance == null) {
        instance = new NewsFeedHideFlowExperiment();
      }
    }
    return instance;
  }

  public final String getExperimentName() {
    // Must equal the name registered in AutoQESpecForMultipleRowsStoriesAbtestModule.
    return "android_feed_hide_flow";
  }

  @Override
  public Config getConfig(QuickExperimentParameters parameters) {
    return new Config(parameters.getBoolean("enabled", false));
  }
}
