/*
 * Android calls createFromParcel to rebuild a query title through the model's Parcel constructor,
 * and newArray to allocate a typed array of that length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for GraphQLGraphSearchQueryTitle parcels.
 */
final class GeneratedGraphQLGraphSearchQueryTitle$1 implements Parcelable.Creator<GraphQLGraphSearchQueryTitle> {
  @Override
  public GraphQLGraphSearchQueryTitle createFromParcel(Parcel source) {
    return new GraphQLGraphSearchQueryTitle(source);
  }

  @Override
  public GraphQLGraphSearchQueryTitle[] newArray(int size) {
    return new GraphQLGraphSearchQueryTitle[size];
  }
}
