package com.facebook.cache;

import com.facebook.inject.InjectorLike;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the app's disk caches, so they can all be trimmed to their budgets or cleared at once.
 */
@Singleton
public class CacheSyndicator {
  private static final CacheSyndicator INSTANCE = new CacheSyndicator();

  private final List<BudgetedDiskCache> caches = new ArrayList<BudgetedDiskCache>();

  @Inject
  public CacheSyndicator() {
  }

  public static CacheSyndicator getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public synchronized void register(BudgetedDiskCache cache) {
    if (!caches.contains(cache)) {
      caches.add(cache);
    }
  }

  /** Has every registered cache evict down to its budget. */
  public void evictAllToBudget() {
    for (BudgetedDiskCache cache : snapshot()) {
      cache.evictToBudget();
    }
  }

  /** Clears every registered cache. */
  public void clearAll() {
    for (BudgetedDiskCache cache : snapshot()) {
      cache.clearAll();
    }
  }

  private synchronized List<BudgetedDiskCache> snapshot() {
    return new ArrayList<BudgetedDiskCache>(caches);
  }
}
