/*
 * Injector provider that wires the cache manager from the memory cache, the disk cache and an
 * executor service.
 */
package com.facebook.graphql.executor.cache;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.inject.AbstractProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class GraphQLCacheManagerAutoProvider extends AbstractProvider<GraphQLCacheManager> {
  @Override
  public GraphQLCacheManager get() {
    return createGraphQLCacheManager();
  }

  public GraphQLCacheManager createGraphQLCacheManager() {
    return new GraphQLCacheManager(
        getInstance(GraphQLMemoryCache.class),
        getInstance(GraphQLDiskCache.class),
        getInstanceWithAnnotation(ListeningExecutorService.class, DefaultExecutorService.class));
  }
}
