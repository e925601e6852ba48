/*
 * Cursor-based paging state for a connection: start and end cursors plus flags for whether earlier
 * or later pages exist. The four-argument constructor fills a builder and hands it to the builder
 * constructor, and hasNextPage and hasPreviousPage only read the generated getters.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPageInfo extends GeneratedGraphQLPageInfo {
  public GraphQLPageInfo() {
    super();
  }

  public GraphQLPageInfo(Parcel source) {
    super(source);
  }

  public GraphQLPageInfo(GeneratedGraphQLPageInfo$Builder builder) {
    super(builder);
  }

  public GraphQLPageInfo(
      String startCursor, String endCursor, boolean hasPreviousPage, boolean hasNextPage) {
    this(new GraphQLPageInfo$Builder()
        .setStartCursor(startCursor)
        .setEndCursor(endCursor)
        .setHasPreviousPage(hasPreviousPage)
        .setHasNextPage(hasNextPage));
  }

  public boolean hasNextPage() {
    return getHasNextPage();
  }

  public boolean hasPreviousPage() {
    return getHasPreviousPage();
  }
}
