package com.facebook.graphql.model;

/**
 * A model that caches keep and find by its cache id.
 */
public interface CacheableEntity {
  String getCacheId();
}
