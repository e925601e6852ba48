package com.facebook.feed.util.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * The expandable publisher bar experiment's parameters for this user.
 */
@Immutable
public class FeedExpandablePublisherBarQE$Config {
  private final QuickExperimentParameters parameters;

  FeedExpandablePublisherBarQE$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

  /** The layout the experiment names, or defaultType when it names none or an unknown one. */
  public final FeedExpandablePublisherBarQE.ButtonLayoutType getLayoutType(
      FeedExpandablePublisherBarQE.ButtonLayoutType defaultType) {
    String layoutType = parameters.getString("layout_type", null);
    if (layoutType == null) {
      return defaultType;
    }
    try {
      return FeedExpandablePublisherBarQE.ButtonLayoutType.valueOf(layoutType);
    } catch (IllegalArgumentException e) {
      return defaultType;
    }
  }
}
