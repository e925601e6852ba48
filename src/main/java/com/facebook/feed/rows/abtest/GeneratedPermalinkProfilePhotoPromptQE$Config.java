package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * Read-only view over the parameters of the permalink's prompt to add a profile photo experiment; a missing parameter reads as false.
 */
@Immutable
public class GeneratedPermalinkProfilePhotoPromptQE$Config {
  private final QuickExperimentParameters parameters;

  GeneratedPermalinkProfilePhotoPromptQE$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

  public final boolean isEnabled() {
    return parameters.getBoolean("enabled", false);
  }

  /** Whether the prompt can be dismissed by the viewer. */
  public final boolean isDismissible() {
    return parameters.getBoolean("dismissible", false);
  }
}
