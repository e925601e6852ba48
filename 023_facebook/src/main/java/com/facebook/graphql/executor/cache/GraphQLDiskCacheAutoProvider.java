/*
 * Injector provider that builds a disk cache on each get from eight injected collaborators. Among
 * them are the database supplier, a Smile factory for binary JSON, a clock, a key factory, and the
 * consistency type helper that turns stored values into strings.
 */
package com.facebook.graphql.executor.cache;

import com.facebook.cache.CacheSyndicator;
import com.facebook.common.json.FbJsonUtil;
import com.facebook.common.time.Clock;
import com.facebook.graphql.cache.KeyFactory;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.dataformat.smile.SmileFactory;

public final class GraphQLDiskCacheAutoProvider extends AbstractProvider<GraphQLDiskCache> {
  @Override
  public GraphQLDiskCache get() {
    return createGraphQLDiskCache();
  }

  public GraphQLDiskCache createGraphQLDiskCache() {
    return new GraphQLDiskCache(
        getInstance(GraphQLDiskCacheDatabaseSupplier.class),
        getInstance(SmileFactory.class),
        getInstance(FbJsonUtil.class),
        getInstance(CacheSyndicator.class),
        getInstance(Clock.class),
        getInstance(KeyFactory.class),
        getInstance(GraphQLProtocolHelper.class),
        getInstance(ConsistencyTypeHelper.class));
  }
}
