package com.facebook.api.ufiservices.qe;

/**
 * Config of {@link AddCommentExperiment}: whether comments are added through the GraphQL request,
 * and whether the comment option that comes with it is on.
 */
public class AddCommentExperiment$Config {
  public final boolean enabled;
  public final boolean optionEnabled;

  public AddCommentExperiment$Config(boolean enabled, boolean optionEnabled) {
    this.enabled = enabled;
    this.optionEnabled = optionEnabled;
  }
}
