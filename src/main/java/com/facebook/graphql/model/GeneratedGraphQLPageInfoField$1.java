/*
 * The model's CREATOR field holds one instance of this class. createFromParcel passes the whole
 * parcel to the model's constructor, and newArray returns an array of the given size with every
 * slot null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPageInfoField through its Parcel constructor.
 */
final class GeneratedGraphQLPageInfoField$1 implements Parcelable.Creator<GraphQLPageInfoField> {
  @Override
  public GraphQLPageInfoField createFromParcel(Parcel source) {
    return new GraphQLPageInfoField(source);
  }

  @Override
  public GraphQLPageInfoField[] newArray(int size) {
    return new GraphQLPageInfoField[size];
  }
}
