/*
 * Parcel creator for GraphQLContact, stored in the model's CREATOR field; unparceling reads id,
 * name and objectType in the order writeToParcel wrote them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLContact through its Parcel constructor.
 */
final class GeneratedGraphQLContact$1 implements Parcelable.Creator<GraphQLContact> {
  @Override
  public GraphQLContact createFromParcel(Parcel source) {
    return new GraphQLContact(source);
  }

  @Override
  public GraphQLContact[] newArray(int size) {
    return new GraphQLContact[size];
  }
}
