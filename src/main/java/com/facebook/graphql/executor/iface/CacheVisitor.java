package com.facebook.graphql.executor.iface;

import java.util.Set;

/**
 * A write to cached GraphQL data: it rewrites the models it is given and names the ids of the
 * cached objects that it may change, so a cache visits only the entries holding those ids.
 */
public interface CacheVisitor {
  /**
   * Returns the model with the visitor's changes; the same instance when nothing changed.
   */
  <T> T visit(T model);

  /**
   * The ids of the objects that this visitor changes.
   */
  Set<String> getCacheIds();
}
