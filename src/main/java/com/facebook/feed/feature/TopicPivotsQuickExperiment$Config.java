/*
 * Holds one flag fixed by the package-private constructor; isEnabled reports it, and a config
 * never changes afterwards.
 */
package com.facebook.feed.feature;

import javax.annotation.concurrent.Immutable;

/**
 * Whether trending stories show their topic pivot.
 */
@Immutable
public class TopicPivotsQuickExperiment$Config {
  private final boolean showTopicPivot;

  TopicPivotsQuickExperiment$Config(boolean showTopicPivot) {
    this.showTopicPivot = showTopicPivot;
  }

  public boolean isEnabled() {
    return showTopicPivot;
  }
}
