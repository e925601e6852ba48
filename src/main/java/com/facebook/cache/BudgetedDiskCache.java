package com.facebook.cache;

/**
 * A disk cache with a size budget, which it can be told to keep to or to drop all of.
 */
public interface BudgetedDiskCache {
  /** Drops entries until the cache is within its budget. */
  void evictToBudget();

  /** Drops every entry. */
  void clearAll();

  /** The cache's name, for logs. */
  String getName();
}
