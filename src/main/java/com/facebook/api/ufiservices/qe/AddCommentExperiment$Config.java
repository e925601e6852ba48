package com.facebook.api.ufiservices.qe;

/**
 * Config of {@link AddCommentExperiment}: whether comments are added through the GraphQL request,
 * and whether the comment option that comes with it is on.
 */
public class AddCommentExperiment$Config {
  public final boolean enabled;
  public final boolean optionEnabled;
  /** Whether comments being posted show a creation time a year ahead, so they sort last. */
  public final boolean futureCommentTimestampEnabled;

  public AddCommentExperiment$Config(boolean enabled, boolean optionEnabled) {
    this(enabled, optionEnabled, false);
  }

  public AddCommentExperiment$Config(
      boolean enabled, boolean optionEnabled, boolean futureCommentTimestampEnabled) {
    this.enabled = enabled;
    this.optionEnabled = optionEnabled;
    this.futureCommentTimestampEnabled = futureCommentTimestampEnabled;
  }
}
