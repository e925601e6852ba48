/*
 * Events connection model; all data and parceling come from the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLEventsConnection extends GeneratedGraphQLEventsConnection {
  public GraphQLEventsConnection() {
    super();
  }

  public GraphQLEventsConnection(Parcel parcel) {
    super(parcel);
  }
}
