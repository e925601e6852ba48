package com.facebook.graphql.cache;

/**
 * A cached response: its data and headers, and when it was written (clock milliseconds).
 */
public class GraphQLResponseCache$CacheResult<D, H> {
  private final long updateTime;
  private final D data;
  private final H headers;

  public GraphQLResponseCache$CacheResult(long updateTime, D data, H headers) {
    this.updateTime = updateTime;
    this.data = data;
    this.headers = headers;
  }

  public long getUpdateTime() {
    return updateTime;
  }

  public D getData() {
    return data;
  }

  public H getHeaders() {
    return headers;
  }
}
