/*
 * Android's Parcelable.Creator for GraphQLSuggestedContentConnection. It rebuilds an instance by
 * passing the parcel to that class's Parcel constructor, and it allocates typed arrays of the size
 * asked for.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSuggestedContentConnection$1 implements Parcelable.Creator<GraphQLSuggestedContentConnection> {
  GeneratedGraphQLSuggestedContentConnection$1() {
  }

  public GraphQLSuggestedContentConnection createFromParcel(Parcel parcel) {
    return new GraphQLSuggestedContentConnection(parcel);
  }

  public GraphQLSuggestedContentConnection[] newArray(int size) {
    return new GraphQLSuggestedContentConnection[size];
  }
}
