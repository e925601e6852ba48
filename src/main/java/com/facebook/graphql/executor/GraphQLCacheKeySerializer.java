package com.facebook.graphql.executor;

import com.facebook.graphql.cache.KeyFactory;

/**
 * Makes the key a request's answer is cached under, in place of the executor's own key (the
 * query's name and variables).
 */
public interface GraphQLCacheKeySerializer {
  String serialize(GraphQLRequest request, KeyFactory keyFactory);

  /**
   * Whether this is the executor's own way of making keys; a serializer that a request is given
   * is not.
   */
  default boolean isDefault() {
    return false;
  }
}
