/*
 * Base class for the adapter's story visitors. The constructor wires a recursive story transformer
 * to this object. visit walks a model and apply is called on each story inside it; matchStory
 * hands matches to transformStory and passes the other stories through. getCacheIds reports the
 * single target id.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.executor.cache.GraphQLCachingVisitor;
import com.facebook.graphql.executor.cache.RecursiveModelTransformer;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * Applies {@link #transformStory} to every story whose id, cache id or legacy API story id
 * equals the given id.
 */
abstract class FeedStoryCacheAdapter$StoryVisitor extends GraphQLCachingVisitor
  implements RecursiveModelTransformer.Transform<GraphQLStory>
{
  final RecursiveModelTransformer<GraphQLStory> storyTransformer;
  final String cacheId;

  public FeedStoryCacheAdapter$StoryVisitor(String cacheId, boolean consistencyVisitorUpdateEnabled)
  {
    // A null id fails here, so matchStory can call equals on it without a null check.
    this.cacheId = (Preconditions.checkNotNull(cacheId));
    this.storyTransformer = new RecursiveModelTransformer(GraphQLStory.class, this, consistencyVisitorUpdateEnabled);
  }

  @Nullable
  public Object apply(@Nullable Object input)
  {
    return matchStory((GraphQLStory) input);
  }

  public final <T> T visit(T model)
  {
    return this.storyTransformer.transform(model);
  }

  @Override
  public final Set<String> getCacheIds()
  {
    return ImmutableSet.of(this.cacheId);
  }

  protected abstract GraphQLStory transformStory(GraphQLStory story);

  @Nullable
  private GraphQLStory matchStory(@Nullable GraphQLStory input)
  {
    if (input == null)
      return null;
    // The three ids are tried in order. For example, a target of "abc" matches a story whose id is
    // "x" when its cache id is "abc". The setters pass a story id, or the story's cache id when it
    // has no id.
    if ((this.cacheId.equals(input.getId())) || (this.cacheId.equals(input.getCacheId())) || (this.cacheId.equals(input.getLegacyApiStoryId())))
      return transformStory(input);
    return input;
  }
}
