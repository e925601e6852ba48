/*
 * Parcelable.Creator behind GeneratedGraphQLVect2.CREATOR: it rebuilds a vector from a Parcel
 * through GraphQLVect2's constructor and makes arrays of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLVect2$1 implements Parcelable.Creator<GraphQLVect2> {
  @Override
  public GraphQLVect2 createFromParcel(Parcel source) {
    return new GraphQLVect2(source);
  }

  @Override
  public GraphQLVect2[] newArray(int size) {
    return new GraphQLVect2[size];
  }
}
