package com.facebook.abtest.qe.cache;

import com.facebook.abtest.qe.data.QuickExperimentInfo;

import java.util.Collection;
import java.util.Set;

/**
 * The experiments the app has stored for the current user, held in memory.
 */
public interface QuickExperimentMemoryCache {

  /**
   * Told when the cached experiments change. An observer overrides the pair it uses.
   */
  interface QuickExperimentMemoryCacheObserver {
    default void onCacheUpdated() {
      onCacheRefreshed();
    }

    default void onCacheRefreshed() {
    }

    default void onCacheCleared() {
      onCacheInvalidated();
    }

    default void onCacheInvalidated() {
    }
  }

  /**
   * The stored info, or a not-in-experiment info when nothing is stored for the name.
   */
  QuickExperimentInfo getExperimentInfo(String experimentName);

  Set<String> getExperimentNames();

  void updateExperiments(Collection<QuickExperimentInfo> experiments);

  void clear();

  void registerObserver(QuickExperimentMemoryCacheObserver observer);

  void unregisterObserver(QuickExperimentMemoryCacheObserver observer);

  QuickExperimentMemoryCache$QuickExperimentMemoryCacheInitializer getInitializer();
}
