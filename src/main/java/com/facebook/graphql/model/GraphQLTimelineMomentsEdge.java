/*
 * Adds only no-arg and Parcel constructors to the generated moments-edge superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelineMomentsEdge extends GeneratedGraphQLTimelineMomentsEdge {
  public GraphQLTimelineMomentsEdge() {
    super();
  }

  public GraphQLTimelineMomentsEdge(Parcel source) {
    super(source);
  }
}
