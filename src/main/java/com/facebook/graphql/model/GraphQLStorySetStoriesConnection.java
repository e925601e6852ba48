/*
 * A concrete model for a story set's stories connection. The default, parcel and builder
 * constructors only forward to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLStorySetStoriesConnection extends GeneratedGraphQLStorySetStoriesConnection {
  public GraphQLStorySetStoriesConnection() {
    super();
  }

  public GraphQLStorySetStoriesConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLStorySetStoriesConnection(GeneratedGraphQLStorySetStoriesConnection$Builder Builder) {
    super(Builder);
  }
}
