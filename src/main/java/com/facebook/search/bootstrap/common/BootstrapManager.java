package com.facebook.search.bootstrap.common;

import com.facebook.search.bootstrap.model.BootstrapEntity;
import com.google.common.collect.ImmutableList;

/**
 * A store of bootstrap entities that typeahead searches on the device: the in-memory index or the
 * database.
 */
public interface BootstrapManager {
  /** Loads or fetches the bootstrap where it is still needed. */
  void initialize();

  /** Whether the store can answer queries. */
  boolean hasBootstrap();

  /** The user picked this entity from the results. */
  void insertRecentSearch(BootstrapEntity entity);

  /** The server matched the query to these entity ids. */
  void fetchEntities(ImmutableList<Long> ids, String source);
}
