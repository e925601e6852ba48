/*
 * Concrete model over GeneratedGraphQLAudio, created either empty or from a Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLAudio extends GeneratedGraphQLAudio {
  public GraphQLAudio() {
    super();
  }

  public GraphQLAudio(Parcel in) {
    super(in);
  }
}
