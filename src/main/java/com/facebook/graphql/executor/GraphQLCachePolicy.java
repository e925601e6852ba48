package com.facebook.graphql.executor;

/**
 * Whether a query is answered from the executor's cache, from the server, or both.
 */
public enum GraphQLCachePolicy {
  /** A cached answer younger than the request's max age if there is one, else the server's. */
  FULLY_CACHED(true),
  /** Only the cache; fails when it holds no answer. */
  CACHE_ONLY(true),
  /** Only the server; the answer is not cached. */
  NETWORK_ONLY(false),
  /** The server, and its answer is cached for later requests. */
  FETCH_AND_FILL(true),
  /** Any cached answer, however old; else the server's. */
  PREFER_CACHE(true);

  /** Whether answers under this policy are read from or kept in the cache. */
  public final boolean usesCache;

  GraphQLCachePolicy(boolean usesCache) {
    this.usesCache = usesCache;
  }
}
