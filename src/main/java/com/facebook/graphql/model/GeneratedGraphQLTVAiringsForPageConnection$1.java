/*
 * Parcelable.Creator that rebuilds GraphQLTVAiringsForPageConnection by passing the Parcel to that
 * class's Parcel constructor; newArray makes a null-filled array of the requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for GraphQLTVAiringsForPageConnection parcels.
 */
final class GeneratedGraphQLTVAiringsForPageConnection$1 implements Parcelable.Creator<GraphQLTVAiringsForPageConnection> {
  @Override
  public GraphQLTVAiringsForPageConnection createFromParcel(Parcel source) {
    return new GraphQLTVAiringsForPageConnection(source);
  }

  @Override
  public GraphQLTVAiringsForPageConnection[] newArray(int size) {
    return new GraphQLTVAiringsForPageConnection[size];
  }
}
