package com.facebook.feed.viewstate;

/**
 * The feed minimap experiment's settings.
 */
public class MinimapExperiment$Config {
  public final boolean enabled;

  public MinimapExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
