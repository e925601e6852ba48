package com.facebook.graphql.executor.iface;

/**
 * A memory cache of GraphQL models that the app keeps consistent with GraphQL writes; the
 * multibound set of them is the set of caches that writes reach.
 */
public interface ConsistentMemoryCache {
}
