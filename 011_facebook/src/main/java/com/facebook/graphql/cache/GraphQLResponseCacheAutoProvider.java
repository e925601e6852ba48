/*
 * Builds a new GraphQLResponseCache on each get or create call, resolving its five dependencies
 * through getInstance and passing them in constructor order.
 */
package com.facebook.graphql.cache;

import com.facebook.cache.CacheSyndicator;
import com.facebook.common.json.FbJsonUtil;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.dataformat.smile.SmileFactory;

public final class GraphQLResponseCacheAutoProvider extends AbstractProvider<GraphQLResponseCache> {
  @Override
  public GraphQLResponseCache get() {
    return create();
  }

  public GraphQLResponseCache create() {
    return new GraphQLResponseCache(getInstance(GraphQLResponseCacheDatabaseSupplier.class), getInstance(SmileFactory.class), getInstance(FbJsonUtil.class), getInstance(CacheSyndicator.class), getInstance(Clock.class));
  }
}
