/*
 * Connection model with no additions; its data and its reading from a Parcel both come from the
 * generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLEventsOccurringHereConnection extends GeneratedGraphQLEventsOccurringHereConnection {
  public GraphQLEventsOccurringHereConnection() {
    super();
  }

  public GraphQLEventsOccurringHereConnection(Parcel parcel) {
    super(parcel);
  }
}
