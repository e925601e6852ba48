/*
 * Backs the model's CREATOR field: createFromParcel expects a Parcel positioned at data written by
 * writeToParcel, and newArray returns an array whose slots all start as null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLAdAccount through its Parcel constructor.
 */
final class GeneratedGraphQLAdAccount$1 implements Parcelable.Creator<GraphQLAdAccount> {
  @Override
  public GraphQLAdAccount createFromParcel(Parcel source) {
    return new GraphQLAdAccount(source);
  }

  @Override
  public GraphQLAdAccount[] newArray(int size) {
    return new GraphQLAdAccount[size];
  }
}
