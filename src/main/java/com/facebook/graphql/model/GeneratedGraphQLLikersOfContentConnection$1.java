/*
 * Parcelable creator for GraphQLLikersOfContentConnection: createFromParcel hands the Parcel to
 * the model's Parcel constructor, and newArray makes a typed array of the requested size whose
 * slots start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLLikersOfContentConnection through its Parcel constructor.
 */
final class GeneratedGraphQLLikersOfContentConnection$1 implements Parcelable.Creator<GraphQLLikersOfContentConnection> {
  @Override
  public GraphQLLikersOfContentConnection createFromParcel(Parcel source) {
    return new GraphQLLikersOfContentConnection(source);
  }

  @Override
  public GraphQLLikersOfContentConnection[] newArray(int size) {
    return new GraphQLLikersOfContentConnection[size];
  }
}
