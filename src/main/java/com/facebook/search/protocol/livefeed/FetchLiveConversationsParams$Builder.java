/*
 * Collects the values of one page request and passes itself to FetchLiveConversationsParams, whose
 * constructor copies each field. Every setter returns the builder so calls chain.
 */
package com.facebook.search.protocol.livefeed;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Builds {@link FetchLiveConversationsParams}; the session id is the query string of the live
 * conversations session, the offset its since-time.
 */
public class FetchLiveConversationsParams$Builder {
  String sessionId;
  /**
   * Defaults to CHRONO_ORDER, the enum's only constant, so setOrderType can be left out.
   */
  GraphSearchQueryOrderTypes orderType = GraphSearchQueryOrderTypes.CHRONO_ORDER;
  /**
   * count and offset stay 0, and sessionId, ids and cursor stay null, when their setter is not
   * called.
   */
  int count;
  @Nullable ImmutableList<String> ids;
  int offset;
  @Nullable String cursor;

  public FetchLiveConversationsParams$Builder setSessionId(String sessionId) {
    this.sessionId = sessionId;
    return this;
  }

  public FetchLiveConversationsParams$Builder setOrderType(GraphSearchQueryOrderTypes orderType) {
    this.orderType = orderType;
    return this;
  }

  public FetchLiveConversationsParams$Builder setCount(int count) {
    this.count = count;
    return this;
  }

  public FetchLiveConversationsParams$Builder setIds(ImmutableList<String> ids) {
    this.ids = ids;
    return this;
  }

  public FetchLiveConversationsParams$Builder setOffset(int offset) {
    this.offset = offset;
    return this;
  }

  public FetchLiveConversationsParams$Builder setCursor(String cursor) {
    this.cursor = cursor;
    return this;
  }

  /**
   * The built params keep the values as they are now, so the builder can be changed and reused for
   * a later page.
   */
  public FetchLiveConversationsParams build() {
    return new FetchLiveConversationsParams(this);
  }
}
