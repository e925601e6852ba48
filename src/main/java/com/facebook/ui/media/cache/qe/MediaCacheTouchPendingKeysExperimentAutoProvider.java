/*
 * Gives a new experiment on each get; the experiment has no fields, so every instance computes the
 * same config.
 */
package com.facebook.ui.media.cache.qe;

import com.facebook.inject.AbstractProvider;

public final class MediaCacheTouchPendingKeysExperimentAutoProvider
    extends AbstractProvider<MediaCacheTouchPendingKeysExperiment> {
  @Override
  public MediaCacheTouchPendingKeysExperiment get() {
    return new MediaCacheTouchPendingKeysExperiment();
  }
}
