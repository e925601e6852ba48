package com.facebook.graphql.model;

/**
 * Builds a GraphQLTimeRange from its start and end (both 0 until set).
 */
public class GraphQLTimeRange$Builder {
  public long start;
  public long end;

  public GraphQLTimeRange$Builder setStart(long start) {
    this.start = start;
    return this;
  }

  public GraphQLTimeRange$Builder setEnd(long end) {
    this.end = end;
    return this;
  }

  public GraphQLTimeRange build() {
    return new GraphQLTimeRange(this);
  }
}
