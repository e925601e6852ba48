package com.facebook.feed.data.qe;

import javax.annotation.concurrent.Immutable;

/**
 * Whether feed data comes from the persistent loader.
 */
@Immutable
public class PersistentDataLoaderQuickExperiment$Config {
  public final boolean usePersistentLoader;

  PersistentDataLoaderQuickExperiment$Config(boolean usePersistentLoader) {
    this.usePersistentLoader = usePersistentLoader;
  }
}
