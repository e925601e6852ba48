package com.facebook.events.gating;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link PagesEventPermalinkExperiment}.
 */
@Immutable
public class PagesEventPermalinkExperiment$Config {
  /** Whether a page's events open in the native permalink. */
  public final boolean enabled;

  public PagesEventPermalinkExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
