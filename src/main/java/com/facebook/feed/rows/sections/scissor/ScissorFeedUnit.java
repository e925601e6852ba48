package com.facebook.feed.rows.sections.scissor;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.FeedUnit;

/**
 * The unit that marks where the feed was cut (by the debug scissors): the stories after it are
 * fetched again. It is made on the client: no cache id or debug info of its own.
 */
public class ScissorFeedUnit implements FeedUnit {
  private final GraphQLObjectType type = new GraphQLObjectType("ScissorFeedUnit");
  private long fetchTimeMs = -1L;

  @Override
  public GraphQLObjectType getType() {
    return type;
  }

  @Override
  public long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  @Override
  public String getCacheId() {
    return null;
  }

  @Override
  public String getDebugInfo() {
    return null;
  }
}
