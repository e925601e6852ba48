/*
 * Recreates a GraphQLPeopleTalkingAboutConnection by passing the Parcel to its Parcel constructor.
 * newArray returns an array of the requested size whose elements all start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for GraphQLPeopleTalkingAboutConnection parcels.
 */
final class GeneratedGraphQLPeopleTalkingAboutConnection$1 implements Parcelable.Creator<GraphQLPeopleTalkingAboutConnection> {
  @Override
  public GraphQLPeopleTalkingAboutConnection createFromParcel(Parcel source) {
    return new GraphQLPeopleTalkingAboutConnection(source);
  }

  @Override
  public GraphQLPeopleTalkingAboutConnection[] newArray(int size) {
    return new GraphQLPeopleTalkingAboutConnection[size];
  }
}
