/*
 * Immutable holder of the experiment's one result, the enabled flag, fixed when constructed.
 */
package com.facebook.ui.media.cache.qe;

/**
 * Config of {@link MediaCacheTouchPendingKeysExperiment}.
 */
public class MediaCacheTouchPendingKeysExperiment$Config {
  public final boolean enabled;

  public MediaCacheTouchPendingKeysExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
