/*
 * Rebuilds GraphQLFeedUnit objects from a Parcel via the model's parcel constructor and allocates
 * arrays of that model.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFeedUnit$1 implements Parcelable.Creator<GraphQLFeedUnit>{
      @Override
      public GraphQLFeedUnit createFromParcel(Parcel parcel) {
          return new GraphQLFeedUnit(parcel);
      }
  @Override
  public GraphQLFeedUnit[] newArray(int size) {
          return new GraphQLFeedUnit[size];
      }
}
