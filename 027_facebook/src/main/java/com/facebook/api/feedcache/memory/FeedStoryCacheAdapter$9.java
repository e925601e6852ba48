package com.facebook.api.feedcache.memory;

import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.executor.cache.GraphQLCachingVisitor;
import com.facebook.graphql.executor.cache.RecursiveModelTransformer;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLPlace;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * A cache visitor that sets the viewer's saved state on every place and node whose id equals one
 * cache id, wherever they sit in a visited model. It owns two recursive transformers, one for each
 * model type. Each transformer is driven by a transform that reads this visitor's cache id and
 * saved state.
 */
class FeedStoryCacheAdapter$9 extends GraphQLCachingVisitor
{
  final FeedStoryCacheAdapter adapter;
  final String cacheId;
  final GraphQLSavedState savedState;
  final RecursiveModelTransformer<GraphQLPlace> placeTransformer;
  final RecursiveModelTransformer<GraphQLNode> nodeTransformer;

  FeedStoryCacheAdapter$9(FeedStoryCacheAdapter adapter, String cacheId, GraphQLSavedState savedState)
  {
    super();
    this.adapter = adapter;
    this.cacheId = cacheId;
    this.savedState = savedState;
    // The transformers read the fields above, so they are created after them.
    this.placeTransformer = new RecursiveModelTransformer(GraphQLPlace.class, new FeedStoryCacheAdapter$9$1(this), this.adapter.consistencyVisitorUpdateEnabled);
    // Unlike the story and page visitors, this visitor reads the gatekeeper flag from the adapter
    // instead of taking it as a constructor argument.
    this.nodeTransformer = new RecursiveModelTransformer(GraphQLNode.class, new FeedStoryCacheAdapter$9$2(this), this.adapter.consistencyVisitorUpdateEnabled);
  }

  public final <T> T visit(T model)
  {
    // The node pass runs first and its result feeds the place pass, so a model that holds both
    // types gets both updates in one visit.
    return (T) ((RecursiveModelTransformer) this.placeTransformer).transform(this.nodeTransformer.transform(model));
  }

  @Override
  public final Set<String> getCacheIds()
  {
    return ImmutableSet.of(this.cacheId);
  }
}
