package com.facebook.ui.media.cache.eviction;

import java.io.File;
import java.util.List;

/**
 * Decides which files of a disk cache go first when the cache is over its budget.
 */
public interface EvictionPolicy {
  /**
   * Orders the cache's files so that the first ones are evicted first.
   */
  void sortForEviction(List<File> files);
}
