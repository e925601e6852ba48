/*
 * Serves as the model's CREATOR field; createFromParcel rebuilds a GraphQLAppStoreApplication from
 * a Parcel positioned at data from writeToParcel, and newArray returns an array of nulls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLAppStoreApplication through its Parcel constructor.
 */
final class GeneratedGraphQLAppStoreApplication$1 implements Parcelable.Creator<GraphQLAppStoreApplication> {
  @Override
  public GraphQLAppStoreApplication createFromParcel(Parcel source) {
    return new GraphQLAppStoreApplication(source);
  }

  @Override
  public GraphQLAppStoreApplication[] newArray(int size) {
    return new GraphQLAppStoreApplication[size];
  }
}
