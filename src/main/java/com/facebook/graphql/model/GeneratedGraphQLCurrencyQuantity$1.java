/*
 * Parcelable.Creator for GraphQLCurrencyQuantity: createFromParcel passes the Parcel to the
 * GraphQLCurrencyQuantity(Parcel) constructor, and newArray allocates a typed array whose entries
 * start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLCurrencyQuantity through its Parcel constructor.
 */
final class GeneratedGraphQLCurrencyQuantity$1 implements Parcelable.Creator<GraphQLCurrencyQuantity> {
  @Override
  public GraphQLCurrencyQuantity createFromParcel(Parcel source) {
    return new GraphQLCurrencyQuantity(source);
  }

  @Override
  public GraphQLCurrencyQuantity[] newArray(int size) {
    return new GraphQLCurrencyQuantity[size];
  }
}
