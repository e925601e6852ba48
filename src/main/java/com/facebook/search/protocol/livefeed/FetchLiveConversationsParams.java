package com.facebook.search.protocol.livefeed;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * What one page of a live conversations query asks for: the session's query string, the order,
 * how many stories, only these story ids (when set), stories since this time offset (0 for no
 * bound) and the page after this cursor (null for the first page).
 */
public class FetchLiveConversationsParams {
  private final String queryString;
  private final GraphSearchQueryOrderTypes order;
  private final int count;
  @Nullable private final ImmutableList<String> ids;
  private final int sinceTime;
  @Nullable private final String afterCursor;

  FetchLiveConversationsParams(FetchLiveConversationsParams$Builder builder) {
    this.queryString = builder.sessionId;
    this.order = builder.orderType;
    this.count = builder.count;
    this.ids = builder.ids;
    this.sinceTime = builder.offset;
    this.afterCursor = builder.cursor;
  }

  public String getQueryString() {
    return queryString;
  }

  public GraphSearchQueryOrderTypes getOrder() {
    return order;
  }

  public int getCount() {
    return count;
  }

  @Nullable
  public ImmutableList<String> getIds() {
    return ids;
  }

  public int getSinceTime() {
    return sinceTime;
  }

  @Nullable
  public String getAfterCursor() {
    return afterCursor;
  }
}
