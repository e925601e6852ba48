/*
 * Hands each incoming Parcel to GraphQLPhone's Parcel constructor; newArray returns an array of
 * the given size with every element null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for GraphQLPhone parcels.
 */
final class GeneratedGraphQLPhone$1 implements Parcelable.Creator<GraphQLPhone> {
  @Override
  public GraphQLPhone createFromParcel(Parcel source) {
    return new GraphQLPhone(source);
  }

  @Override
  public GraphQLPhone[] newArray(int size) {
    return new GraphQLPhone[size];
  }
}
