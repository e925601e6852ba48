/*
 * handle looks up the memory-cache unit by the fetched story's legacy API id and walks it with a
 * visitor. The visitor swaps in the fetched story and reports that story's cache id as the only
 * one it touches.
 */
package com.facebook.feed.protocol;

import com.facebook.api.feedcache.memory.FeedMemoryCache;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * Writes a fetched story into the feed's memory cache: the cached story with the same cache id is
 * replaced by the fetched one.
 */
public class FetchGraphQLStoryMethod$ResultHandler {
  private final FeedMemoryCache feedMemoryCache;

  FetchGraphQLStoryMethod$ResultHandler(FeedMemoryCache feedMemoryCache) {
    this.feedMemoryCache = feedMemoryCache;
  }

  public void handle(GraphQLResult<GraphQLStory> result) {
    final GraphQLStory story = result.getData();
    // Without data or a legacy id there is no unit to look up, so the cache is left as it is.
    if (story == null || story.getLegacyApiStoryId() == null) {
      return;
    }
    feedMemoryCache.visitUnit(story.getLegacyApiStoryId(), new CacheVisitor() {
      @Override
      @SuppressWarnings("unchecked")
      public <T> T visit(T model) {
        // Objects.equal treats two null cache ids as equal; models of any other type pass through
        // unchanged.
        if (model instanceof GraphQLStory
            && Objects.equal(((GraphQLStory) model).getCacheId(), story.getCacheId())) {
          return (T) story;
        }
        return model;
      }

      @Override
      public Set<String> getCacheIds() {
        // A story with no cache id reports an empty set rather than a set holding null.
        return story.getCacheId() == null
            ? ImmutableSet.<String>of()
            : ImmutableSet.of(story.getCacheId());
      }
    });
  }
}
