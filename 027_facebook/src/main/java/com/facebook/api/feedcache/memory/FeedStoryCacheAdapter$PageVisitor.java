/*
 * Base class for cache visitors that change the pages with one id. The constructor hands this
 * object to a recursive page transformer as its transform. visit then walks a model and calls
 * apply on each page it finds. matchPage gives matching pages to the subclass and returns the
 * others unchanged.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.executor.cache.GraphQLCachingVisitor;
import com.facebook.graphql.executor.cache.RecursiveModelTransformer;
import com.facebook.graphql.model.GraphQLPage;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * Applies {@link #transformPage} to every page whose id equals the given id.
 */
abstract class FeedStoryCacheAdapter$PageVisitor extends GraphQLCachingVisitor
  implements RecursiveModelTransformer.Transform<GraphQLPage>
{
  final RecursiveModelTransformer<GraphQLPage> pageTransformer;
  final String pageId;

  public FeedStoryCacheAdapter$PageVisitor(String pageId, boolean consistencyVisitorUpdateEnabled)
  {
    // A null id fails here, at construction, so matchPage can call equals on it without a check.
    this.pageId = (Preconditions.checkNotNull(pageId));
    // pageId is assigned first, so it is already set before the transformer holds this object.
    this.pageTransformer = new RecursiveModelTransformer(GraphQLPage.class, this, consistencyVisitorUpdateEnabled);
  }

  @Nullable
  public Object apply(@Nullable Object input)
  {
    return matchPage((GraphQLPage) input);
  }

  public final <T> T visit(T model)
  {
    return this.pageTransformer.transform(model);
  }

  @Override
  public final Set<String> getCacheIds()
  {
    return ImmutableSet.of(this.pageId);
  }

  protected abstract GraphQLPage transformPage(GraphQLPage page);

  @Nullable
  private GraphQLPage matchPage(@Nullable GraphQLPage input)
  {
    if (input == null)
      return null;
    // Pages are matched by page id only. A subclass receives each match and returns the page that
    // replaces it.
    if (this.pageId.equals(input.getId()))
      return transformPage(input);
    return input;
  }
}
