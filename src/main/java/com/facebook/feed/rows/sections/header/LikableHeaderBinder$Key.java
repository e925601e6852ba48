package com.facebook.feed.rows.sections.header;

import com.facebook.feed.rows.core.persistence.ContextStateKey;
import com.facebook.graphql.model.GraphQLStory;

/**
 * Keys a story's Like Page spring state in the list's state by the story's cache id.
 */
public class LikableHeaderBinder$Key implements ContextStateKey<LikableHeaderBinder$SpringState> {
  private final String cacheId;

  public LikableHeaderBinder$Key(GraphQLStory story) {
    this.cacheId = "likable_header:" + story.getCacheId();
  }

  @Override
  public Object getKey() {
    return cacheId;
  }

  @Override
  public LikableHeaderBinder$SpringState getInitialValue() {
    return new LikableHeaderBinder$SpringState();
  }
}
