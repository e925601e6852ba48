/*
 * Lets Android unparcel GraphQLInfoRequestField: createFromParcel leaves all reading to the
 * model's Parcel constructor, and newArray returns an array of the requested size holding only
 * nulls.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLInfoRequestField through its Parcel constructor.
 */
final class GeneratedGraphQLInfoRequestField$1 implements Parcelable.Creator<GraphQLInfoRequestField> {
  @Override
  public GraphQLInfoRequestField createFromParcel(Parcel source) {
    return new GraphQLInfoRequestField(source);
  }

  @Override
  public GraphQLInfoRequestField[] newArray(int size) {
    return new GraphQLInfoRequestField[size];
  }
}
