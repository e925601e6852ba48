package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The experiment on stories grouped by topic (hashtag): whether feed shows the aggregated topic
 * story, and whether typing '#' offers hashtag suggestions. Both are off unless the group's
 * parameters turn them on.
 */
@Singleton
public class AggregatedTopicStoryExperiment
    implements QuickExperiment<AggregatedTopicStoryExperiment.Config> {
  private static AggregatedTopicStoryExperiment instance;

  /**
   * What the viewer's group of the experiment gets.
   */
  public static class Config {
    private final boolean enabled;
    private final boolean hashtagTypeaheadEnabled;

    public Config(boolean enabled, boolean hashtagTypeaheadEnabled) {
      this.enabled = enabled;
      this.hashtagTypeaheadEnabled = hashtagTypeaheadEnabled;
    }

    /** Whether stories about one topic are shown as one aggregated story. */
    public boolean isEnabled() {
      return enabled;
    }

    /** Whether composers suggest hashtags after '#'. */
    public boolean isHashtagTypeaheadEnabled() {
      return hashtagTypeaheadEnabled;
    }
  }

  @Inject
  public AggregatedTopicStoryExperiment() {
  }

  public static synchronized AggregatedTopicStoryExperiment getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new AggregatedTopicStoryExperiment();
    }
    return instance;
  }

  @Override
  public Config getConfig(QuickExperimentParameters parameters) {
    return new Config(
        parameters.getBoolean("enabled", false),
        parameters.getBoolean("hashtag_typeahead_enabled", false));
  }
}
