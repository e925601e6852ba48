/*
 * Android's Parcelable.Creator for GraphQLSuggestedVideoConnection: it makes one model from a
 * parcel or an empty typed array of a given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for GraphQLSuggestedVideoConnection parcels.
 */
final class GeneratedGraphQLSuggestedVideoConnection$1 implements Parcelable.Creator<GraphQLSuggestedVideoConnection> {
  @Override
  public GraphQLSuggestedVideoConnection createFromParcel(Parcel source) {
    return new GraphQLSuggestedVideoConnection(source);
  }

  @Override
  public GraphQLSuggestedVideoConnection[] newArray(int size) {
    // Every slot of the new array starts null.
    return new GraphQLSuggestedVideoConnection[size];
  }
}
