/*
 * Adds only no-arg and Parcel constructors to the generated context-list-items connection.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelineContextListItemsConnection extends GeneratedGraphQLTimelineContextListItemsConnection {
  public GraphQLTimelineContextListItemsConnection() {
    super();
  }

  public GraphQLTimelineContextListItemsConnection(Parcel source) {
    super(source);
  }
}
