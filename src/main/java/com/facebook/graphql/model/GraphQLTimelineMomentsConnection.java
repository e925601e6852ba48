/*
 * Connection model for timeline moments; Jackson reads it with
 * GraphQLTimelineMomentsConnectionDeserializer, and both constructors forward to the generated
 * superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLTimelineMomentsConnectionDeserializer.class)
public class GraphQLTimelineMomentsConnection extends GeneratedGraphQLTimelineMomentsConnection {
  public GraphQLTimelineMomentsConnection() {
    super();
  }

  public GraphQLTimelineMomentsConnection(Parcel in) {
    super(in);
  }
}
