package com.facebook.feed.util.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The feed's expandable publisher bar experiment: which layout the publisher bar is inflated
 * with. Its parameters become a {@link FeedExpandablePublisherBarQE$Config}.
 */
@Singleton
public class FeedExpandablePublisherBarQE
    implements QuickExperiment<FeedExpandablePublisherBarQE$Config> {
  private static volatile FeedExpandablePublisherBarQE instance;

  /** The publisher bar layouts. */
  public enum ButtonLayoutType {
    DEFAULT,
    VERTICAL_EXPAND,
    HORIZONTAL_EXPAND
  }

  @Inject
  public FeedExpandablePublisherBarQE() {
  }

  public static FeedExpandablePublisherBarQE getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (FeedExpandablePublisherBarQE.class) {
        if (instance == null) {
          instance = new FeedExpandablePublisherBarQE();
        }
      }
    }
    return instance;
  }

  @Override
  public final FeedExpandablePublisherBarQE$Config getConfig(QuickExperimentParameters params) {
    return new FeedExpandablePublisherBarQE$Config(params);
  }

  public final String getExperimentName() {
    // Must equal the name registered in AutoQESpecForFeedUtilComposerAbtestModule.
    return "android_feed_expandable_publisher_bar";
  }
}
