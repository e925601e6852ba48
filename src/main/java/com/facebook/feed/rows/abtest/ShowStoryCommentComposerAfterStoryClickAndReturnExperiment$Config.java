/*
 * Holds four flags read from the experiment's parameters. The fields are public and final, so
 * callers read them directly and a config never changes after it is made.
 */
package com.facebook.feed.rows.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The experiment values read once when the config is made.
 */
@Immutable
public class ShowStoryCommentComposerAfterStoryClickAndReturnExperiment$Config {
  public final boolean enabled;
  public final boolean videoEnabled;
  public final boolean photoEnabled;
  public final boolean linkEnabled;

  ShowStoryCommentComposerAfterStoryClickAndReturnExperiment$Config(boolean enabled, boolean videoEnabled, boolean photoEnabled, boolean linkEnabled) {
    this.enabled = enabled;
    this.videoEnabled = videoEnabled;
    this.photoEnabled = photoEnabled;
    this.linkEnabled = linkEnabled;
  }
}
