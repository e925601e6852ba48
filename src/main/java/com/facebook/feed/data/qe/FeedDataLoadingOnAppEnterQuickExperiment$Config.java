package com.facebook.feed.data.qe;

import javax.annotation.concurrent.Immutable;

/**
 * Whether feed data loads as the app comes to the foreground.
 */
@Immutable
public class FeedDataLoadingOnAppEnterQuickExperiment$Config {
  public final boolean isEnabled;

  FeedDataLoadingOnAppEnterQuickExperiment$Config(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }
}
