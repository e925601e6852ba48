/*
 * Adds nothing to the generated superclass except its no-arg and Parcel constructors.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelineAppCollection extends GeneratedGraphQLTimelineAppCollection {
  public GraphQLTimelineAppCollection() {
    super();
  }

  public GraphQLTimelineAppCollection(Parcel source) {
    super(source);
  }
}
