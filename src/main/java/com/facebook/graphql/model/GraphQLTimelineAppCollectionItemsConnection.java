/*
 * Connection model for timeline app collection items; Jackson reads it with
 * GraphQLTimelineAppCollectionItemsConnectionDeserializer, and its constructors forward to the
 * generated superclass.
 */
package com.facebook.graphql.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import android.os.Parcel;

@JsonDeserialize(using = GraphQLTimelineAppCollectionItemsConnectionDeserializer.class)
public class GraphQLTimelineAppCollectionItemsConnection extends GeneratedGraphQLTimelineAppCollectionItemsConnection {
  public GraphQLTimelineAppCollectionItemsConnection() {
    super();
  }

  public GraphQLTimelineAppCollectionItemsConnection(Parcel in) {
    super(in);
  }
}
