package com.facebook.video.abtest;

/**
 * How videos are fetched: straight through the local proxy, or through the on-disk cache
 * ({@code usesStorage}), which needs free internal storage.
 */
public enum VideoCacheExperiment$Type {
  PROXY(false),
  CACHE(true);

  public final boolean usesStorage;

  VideoCacheExperiment$Type(boolean usesStorage) {
    this.usesStorage = usesStorage;
  }
}
